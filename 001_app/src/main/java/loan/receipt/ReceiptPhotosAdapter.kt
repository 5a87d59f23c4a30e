/*
 * Shows receipt photo files in a RecyclerView, loading each image with Glide and wiring each
 * delete icon to a click listener. A single photo fills its parent; with several, each row is
 * wrap-content with side margins. Holders carry the PhotoDeleteListener given at construction. The
 * owner replaces photos and then calls notifyDataSetChanged, as ReceiptPhotoRemover does.
 */
package loan.receipt

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.bumptech.glide.Glide
import java.io.File
import java.util.ArrayList


/** Views the synthetic import gave. */
private val View.const_layout_parent: ConstraintLayout get() = findViewById(R.id.const_layout_parent)
/**
 * Each access calls findViewById again; nothing is cached in the holder.
 */
private val View.iv_delete_photo: ImageView get() = findViewById(R.id.iv_delete_photo)
private val View.iv_photo_result: ImageView get() = findViewById(R.id.iv_photo_result)

class ReceiptPhotosAdapter(
    private val context: Context,
    private val photoListener: PhotoDeleteListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Replaced wholesale by the owner; the adapter does not notify itself when this changes.
    var photos: List<File> = ArrayList()
    // Glide requests are bound to the context passed in.
    private val glideRequests = Glide.with(context)
    
    inner class PhotoViewHolder(view: View, val listener: PhotoDeleteListener) :
        RecyclerView.ViewHolder(view)

    interface PhotoDeleteListener {
        fun onPhotoDelete(position: Int)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // The cast holds because onCreateViewHolder only creates PhotoViewHolder.
        val photoViewHolder = holder as PhotoViewHolder
        val photo = photos[index]

        // The size choice depends on the total count. After a delete from two photos to one, the
        // remaining row becomes full size only when it is rebound, which notifyDataSetChanged
        // causes.
        if (photos.size == 1) {
            photoViewHolder.itemView.const_layout_parent.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so this is 20 px on each side.
            params.setMargins(20, 0, 20, 0)
            photoViewHolder.itemView.const_layout_parent.layoutParams = params
        }
        // The listener gets the holder and the index as it was at bind time.
        photoViewHolder.itemView.iv_delete_photo.setOnClickListener(
            TenorSelectClickListener(
                photoViewHolder,
                index ) )
        glideRequests.asDrawable()
            .load(photo)
            .into(photoViewHolder.itemView.iv_photo_result)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false leaves adding the row to the parent to RecyclerView.
        return PhotoViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.row_receipt_photos, parent, false
            ), photoListener
        )
    }
}
