/*
 * Cache key that combines a source key b and a signature c. Two keys are equal only when both
 * parts are equal.
 */
package ak;

import java.security.MessageDigest;

public final class f_2 implements xj.e_2 {
    public final xj.e_2 b;
    public final xj.e_2 c;

    public f_2(xj.e_2 sourceKey, xj.e_2 signature) {
        this.b = sourceKey;
        this.c = signature;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        this.b.a(messageDigest);
        this.c.a(messageDigest);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof f_2)) {
            return false;
        }
        f_2 other = (f_2) o;
        if (!this.b.equals(other.b) || !this.c.equals(other.c)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.b.hashCode() * 31) + this.c.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataCacheKey{sourceKey=");
        sb.append(this.b);
        sb.append(", signature=");
        sb.append(this.c);
        sb.append('}');
        return sb.toString();
    }
}
