/*
 * Parses one JSON object into a record that is built field by field. Two small static helpers sit
 * alongside: one appends a string resource to a spannable, and one mixes a list hash with a seed
 * and a factor.
 */
package kyc.tandc.hilt;

import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.JsonReader;

import com.teltatix.app.stilib.ui.activity.kyc.tandc.TermsAndConditionsPrivacyPolicyActivity;

import java.io.IOException;
import java.util.List;

import ss.a0_2;
import ss.n_2;

/**
 * Reads a binary image entry (base address, size, name and Base64 uuid) from JSON.
 */
public final class FileInfoJsonAdapter implements ts.a_2.a_3 {

  @Override
  public Object a(JsonReader reader) throws IOException {
    n_2.a_2 builder = new n_2.a_2();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Keys may come in any order, and unknown keys are skipped. A null name throws
      // NullPointerException.
      switch (name) {
        case "name": {
          String nextString = reader.nextString();
          if (nextString != null) {
            builder.c = nextString;
          } else {
            throw new NullPointerException("Null name");
          }
          break;
        }
        case "size":
          builder.b = reader.nextLong();
          break;
        case "uuid":
          // The uuid is Base64-decoded with flag 2 (NO_WRAP), and the bytes are turned into text.
          builder.d = new String(Base64.decode(reader.nextString(), 2), a0_2.a);
          break;
        case "baseAddress":
          builder.a = reader.nextLong();
          break;
        default:
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return builder.a();
  }

  public static int appendStringResource(TermsAndConditionsPrivacyPolicyActivity termsAndConditionsPrivacyPolicyActivity, int resId, SpannableStringBuilder spannableStringBuilder) {
    spannableStringBuilder.append(termsAndConditionsPrivacyPolicyActivity.getResources().getString(resId));
    // Returns the new total length, which can serve as the end index of the text just appended.
    return spannableStringBuilder.length();
  }

  public static int combineHash(List list, int seed, int factor) {
    // Example: list hash 10, seed 3 and factor 31 give (10 + 3) * 31 = 403. An int overflow wraps
    // silently.
    return (list.hashCode() + seed) * factor;
  }
}
