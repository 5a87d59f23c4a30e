/*
 * Collects unrelated helpers that share no state. Static methods build a layout placement result,
 * convert between dp, px and sp through a Density, pack sizes, compute an offset index, write a
 * boolean to a Parcel, add a layout weight to a Modifier and map state codes to names. As a
 * JsonAdapter it reads one JSON object into a Builder. As a Serializer it hands the container to
 * DatabaseRegistrar.
 */
package colors;

import components.Container;
import components.Serializer;
import composeutil.UiHelpers;
import frames.FrameAdapter;
import functions.Function1;
import geometry.Sizes;
import json.JsonAdapters;
import layout.AlignmentLines;
import layout.PlacementResult;
import report.thread.Builder;
import ix.Intrinsics;
import app.ui.PolicyLinks;
import units.Density;
import units.DpSizes;
import units.TextUnitTypes;
import units.TextUnits;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

import android.os.Parcel;
import android.util.JsonReader;

import com.google.firebase.database.DatabaseRegistrar;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class LayoutUtils implements JsonAdapters.JsonAdapter, Serializer {
    public static PlacementResult placeLayout(int width, int height, AlignmentLines scope, Map alignmentLines, Function1 placementBlock) {
        // Only the map and the block are null-checked; scope is passed on as given.
        Intrinsics.checkNotNullParameter(alignmentLines, "alignmentLines");
        Intrinsics.checkNotNullParameter(placementBlock, "placementBlock");
        return new PlacementResult(width, height, scope, alignmentLines, placementBlock);
    }

    public static int toRoundedPx(float dp, Density density) {
        float px = density.toPx(dp);
        // An infinite px value, as from an infinite dp, becomes Integer.MAX_VALUE instead of being
        // passed to l_2.y.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : androidx.appcompat.widget.l_2.y(px);
    }

    public static long toDpSize(long size, Density density) {
        int sizeStability = Sizes.STABILITY;
        // The unspecified size maps to the unspecified DpSize instead of being converted.
        if (!(size != Sizes.UNSPECIFIED)) {
            int dpSizeStability = DpSizes.STABILITY;
            return DpSizes.UNSPECIFIED;
        }
        return PolicyLinks.packSize(density.toDp(Sizes.getWidth(size)), density.toDp(Sizes.getHeight(size)));
    }

    public static float spToPx(long sp, Density density) {
        // Only values whose type matches the compared constant are converted; for density 2, font
        // scale 1.5 and a value of 10 the result is 2 × 15 = 30. Any other type throws.
        if (TextUnitTypes.areEqual(TextUnits.getType(sp), 4294967296L)) {
            return density.getDensity() * (density.getFontScale() * TextUnits.getValue(sp));
        }
        throw new IllegalStateException("Only Sp can convert to Px".toString());
    }

    public static long toPxSize(long dpSize, Density density) {
        int dpSizeStability = DpSizes.STABILITY;
        // Mirrors toDpSize: unspecified stays unspecified, and otherwise each dimension is
        // converted and the pair is packed.
        if (!(dpSize != DpSizes.UNSPECIFIED)) {
            int sizeStability = Sizes.STABILITY;
            return Sizes.UNSPECIFIED;
        }
        return UiHelpers.packFloatPair(density.toPx(DpSizes.getWidth(dpSize)), density.toPx(DpSizes.getHeight(dpSize)));
    }

    public static int computeIndex(int value, int offset, int multiplier) {
        // Example: if IntEnums.ordinal returns 2, then offset 1 and multiplier 4 give (2 + 1) × 4
        // = 12.
        return (enums.IntEnums.ordinal(value) + offset) * multiplier;
    }

    public static String appendList(StringBuilder sb, List list, char suffix) {
        // The returned string is the builder's whole content, not only the list and suffix added
        // here.
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }

    public static void writeBoolean(Parcel parcel, int header, Boolean value) {
        // A null value throws NullPointerException on unboxing after the header has already been
        // written.
        parcel.writeInt(header);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    public static Modifier weight(Modifier modifier, float weight) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        // Zero, negative and NaN weights fail this test and throw.
        if (weight > 0.0d) {
            return modifier.then(new LayoutWeightElement(weight, true));
        }
        throw new IllegalArgumentException(("invalid weight " + weight + "; must be greater than zero").toString());
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        Builder builder = new Builder();
        jsonReader.beginObject();
        // Keys may arrive in any order; skipping unknown values keeps the reader positioned on the
        // next name.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "name":
                    String name = jsonReader.nextString();
                    if (name != null) {
                        builder.name = name;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "importance":
                    builder.importance = jsonReader.nextInt();
                    break;
                case "frames":
                    builder.frames = JsonAdapters.parseList(jsonReader, new FrameAdapter());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    public static String toOrderStateName(int state) {
        // Codes 1 to 5 map to names; any other code throws NullPointerException through throw
        // null.
        if (state == 1) {
            return "WAITING_FOR_CONFIRMATION";
        }
        if (state == 2) {
            return "NEED_YOU_TO_CONFIRM";
        }
        if (state == 3) {
            return "BEING_PROCESSED";
        }
        if (state == 4) {
            return "READY_ORDER";
        }
        if (state == 5) {
            return "FINISHED";
        }
        throw null;
    }

    public static String toRegistrationStateName(int state) {
        if (state == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (state == 2) {
            return "NOT_GENERATED";
        }
        if (state == 3) {
            return "UNREGISTERED";
        }
        if (state == 4) {
            return "REGISTERED";
        }
        // Unlike toOrderStateName, unknown codes return the text "null" rather than throwing.
        if (state != 5) {
            return "null";
        }
        return "REGISTER_ERROR";
    }

    public static String toOrderStatusName(int status) {
        if (status == 1) {
            return "WAITING_FOR_CONFIRMATION";
        }
        if (status == 2) {
            return "NEED_YOU_TO_CONFIRM";
        }
        if (status == 3) {
            return "BEING_PROCESSED";
        }
        if (status == 4) {
            return "READY_ORDER";
        }
        // Uses the same names as toOrderStateName for 1 to 5, but other codes return "null"
        // instead of throwing.
        if (status != 5) {
            return "null";
        }
        return "FINISHED";
    }

    @Override
    public final Object create(Container container) {
        return DatabaseRegistrar.a(container);
    }
}
