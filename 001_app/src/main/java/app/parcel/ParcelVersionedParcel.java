/*
 * Backs VersionedParcel with an Android Parcel, writing each field as a size int, then the field
 * id, then its values. Writing goes through n, which opens a field, and closeField, which patches
 * the size of the previous one. Reading uses h to seek to a field's header before the typed
 * readers consume values in order, and a() creates a nested view over the same Parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    public int mFieldId;
    public int mCurrentField;
    public final int mEnd;
    /**
     * mEnd is the exclusive end of this view's region, and h stops scanning once mParcelPosition
     * reaches it.
     */
    public final int mOffset;
    public final Parcel mParcel;
    public final String mPrefix;
    /**
     * Maps each field id to the position of its size slot, so closeField can go back and fill that
     * slot in.
     */
    public final SparseIntArray mPositionLookup = new SparseIntArray();
    /**
     * Position of the next field header to read, advanced by each header's size in h.
     */
    public int mParcelPosition;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new t.a_2<String, Method>(), new t.a_2<String, Method>(), new t.a_2<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int offset, int end, String prefix, t.a_2<String, Method> readCache, t.a_2<String, Method> writeCache, t.a_2<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        mCurrentField = -1;
        mFieldId = -1;
        mParcel = parcel;
        mOffset = offset;
        mEnd = end;
        mParcelPosition = mOffset;
        mPrefix = prefix;
    }

    @Override
    public ParcelVersionedParcel a() {
        // The child view starts at the current data position. It ends at the current field's end,
        // or at this view's end when no header has been read yet and mParcelPosition still equals
        // mOffset.
        return new ParcelVersionedParcel(mParcel, mParcel.dataPosition(), mParcelPosition == mOffset ? mEnd : mParcelPosition, mPrefix + "  ", a, b, c);
    }

    @Override
    public boolean e() {
        return mParcel.readInt() != 0;
    }

    @Override
    public byte[] f() {
        int size = mParcel.readInt();
        byte[] buff = null;
        // A size of -1, which p writes for a null array, yields null. A size of 0 yields an empty
        // array.
        if (size >= 0) {
            buff = new byte[size];
            mParcel.readByteArray(buff);
        }
        return buff;
    }

    @Override
    public CharSequence g() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(mParcel);
    }

    @Override
    public boolean h(int fieldId) {

        while (mParcelPosition < mEnd) {
            if (mFieldId == fieldId) {
                return true;
            }
            if (String.valueOf(mFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Each size counts itself and the id, so adding it to mParcelPosition lands on the
            // next header. For example, a field at 100 with 8 bytes of data has size 16, and the
            // next header sits at 116.
            mParcel.setDataPosition(mParcelPosition);
            int size = mParcel.readInt();
            mFieldId = mParcel.readInt();
            mParcelPosition += size;
        }
        // At the end of the region, the result is true only if the last header read carries the
        // wanted id.
        return mFieldId == fieldId;
    }

    @Override
    public int i() {
        return mParcel.readInt();
    }

    @Override
    public <T extends Parcelable> T k() {
        return mParcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String l() {
        return mParcel.readString();
    }

    @Override
    public void n(int fieldId) {
        closeField();
        mCurrentField = fieldId;
        // Records where the size slot begins before writing it, so the later patch knows where to
        // return.
        mPositionLookup.put(fieldId, mParcel.dataPosition());
        r(0);        // Write out an empty size, filled in on closeField()
        r(mCurrentField);
    }

    @Override
    public void o(boolean val) {
        mParcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void p(byte[] b) {
        if (b != null) {
            mParcel.writeInt(b.length);
            mParcel.writeByteArray(b);
        } else {
            mParcel.writeInt(-1);
        }
    }

    @Override
    public void q(CharSequence cs) {
        TextUtils.writeToParcel(cs, mParcel, 0);
    }

    @Override
    public void r(int val) {
        mParcel.writeInt(val);
    }

    @Override
    public void t(Parcelable p) {
        mParcel.writeParcelable(p, 0);
    }

    @Override
    public void u(String s) {
        mParcel.writeString(s);
    }

    public final void closeField() {
        // mCurrentField is -1 before the first field, so the first call to n patches nothing.
        if (mCurrentField >= 0) {
            int position = mPositionLookup.get(mCurrentField);
            int currentPosition = mParcel.dataPosition();
            // Go back and write the size
            mParcel.setDataPosition(position);
            mParcel.writeInt(currentPosition - position);
            // Return to the current position
            mParcel.setDataPosition(currentPosition);
        }
    }
}
