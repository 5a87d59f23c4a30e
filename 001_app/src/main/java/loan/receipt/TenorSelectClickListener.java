/*
 * Click handler bound to one photo item that reports its captured position to the holder's
 * listener as a photo deletion.
 */
package loan.receipt;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TenorSelectClickListener implements View.OnClickListener {
    public final int position;
    public final ReceiptPhotosAdapter.PhotoViewHolder holder;

    public TenorSelectClickListener(ReceiptPhotosAdapter.PhotoViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ReceiptPhotosAdapter.PhotoViewHolder photoViewHolder = this.holder;
        int position = this.position;
        Intrinsics.checkNotNullParameter(photoViewHolder, "this$0");
        // Uses the position fixed at construction, not the holder's current adapter position, so
        // it reflects where the item was when bound.
        photoViewHolder.getListener().onPhotoDelete(position);
    }
}
