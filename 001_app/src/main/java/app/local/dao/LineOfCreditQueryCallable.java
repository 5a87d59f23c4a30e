/*
 * Rebuilds the stored line-of-credit record for the Flow returned by
 * LineOfCreditDao_Impl.observeLineOfCredit, which calls call each time it queries. call runs the
 * held query on the DAO's database and looks up every column index by name. It then builds a
 * LineOfCreditEntity from the first row, or returns null when the table is empty. Nullable columns
 * are read only after an isNull check, integer columns become three-state Booleans, and each
 * nested object is rebuilt only when at least one of its columns holds a value.
 */
package app.local.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity;
import com.teltatix.app.network.model.response.LastLoanDetailsResponse.LastLoanDetailsData.LineOfCredit.Renewal;
import com.teltatix.app.network.model.response.LastLoanDetailsResponse.LastLoanDetailsData.LineOfCreditApplication.LineOfCreditApplicationFields;
import com.teltatix.app.network.model.response.LastLoanDetailsResponse.LastLoanDetailsData.LineOfCreditWithTrxAmount;


import java.util.concurrent.Callable;


public final class LineOfCreditQueryCallable implements Callable<LineOfCreditEntity> {
    /**
     * Only the DAO's database is used from it, to run the query.
     */
    public final LineOfCreditDao_Impl dao;
    public final RoomSQLiteQuery query;

    public LineOfCreditQueryCallable(LineOfCreditDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is reused on every emission, so it is only released once this callable is collected.
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public LineOfCreditEntity call() throws Exception {
        // The cursor is closed in finally, so it is freed even if a column lookup or a read
        // throws.
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws when a named column is absent, so a table lacking any
            // of these 21 columns fails here and not with a read from a wrong index.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int facilityTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facilityType");
            int applicationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicationType");
            int kycSubmissionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kycSubmissionId");
            int lastAppWithMinKycIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAppWithMinKyc");
            int eligibleTieringKycIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eligibleTieringKyc");
            int approvedTenorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "approvedTenor");
            int expiryDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiryDate");
            int onboardingStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onboardingStatus");
            int canChangeLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canChangeLimit");

            // These columns hold the nested objects that LineOfCreditInsertAdapter stores flat in
            // the same row.
            int amountRequestedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amountRequested");
            int tenorRequestedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tenorRequested");
            int billingCycleRequestedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "billingCycleRequested");
            int maxLoanLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxLoanLimit");
            int maxLoanTrxAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxLoanTrxAmount");
            int currentTrxAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentTrxAmount");
            int eligibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eligible");
            int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int earlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "early");
            int remainingDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remainingDays");

            // result stays null when moveToFirst finds no row, and the Flow emits that null for an
            // empty table.
            LineOfCreditEntity result = null;
            // Only the first row is read; the query's LIMIT 1 already returns at most one.
            if (cursor.moveToFirst()) {
                String tmpId = null;
                // A string is read only when the column is not NULL, so a NULL column leaves the
                // field null.
                if (!cursor.isNull(idIndex)) {
                    tmpId = cursor.getString(idIndex);
                }
                String tmpStatus = null;
                if (!cursor.isNull(statusIndex)) {
                    tmpStatus = cursor.getString(statusIndex);
                }
                String tmpFacilityType = null;
                if (!cursor.isNull(facilityTypeIndex)) {
                    tmpFacilityType = cursor.getString(facilityTypeIndex);
                }
                String tmpApplicationType = null;
                if (!cursor.isNull(applicationTypeIndex)) {
                    tmpApplicationType = cursor.getString(applicationTypeIndex);
                }
                String tmpKycSubmissionId = null;
                if (!cursor.isNull(kycSubmissionIdIndex)) {
                    tmpKycSubmissionId = cursor.getString(kycSubmissionIdIndex);
                }
                // Booleans are read in two steps: a NULL column stays null, 0 becomes false, and
                // any other value becomes true, so a stored 1 or even 2 both read as true.
                Boolean tmpLastAppWithMinKyc = null;
                Integer lastAppInt = null;
                if (!cursor.isNull(lastAppWithMinKycIndex)) {
                    lastAppInt = cursor.getInt(lastAppWithMinKycIndex);
                }
                if (lastAppInt != null) {
                    tmpLastAppWithMinKyc = (lastAppInt != 0);
                }
                Boolean tmpEligibleTieringKyc = null;
                Integer eligibleInt = null;
                if (!cursor.isNull(eligibleTieringKycIndex)) {
                    eligibleInt = cursor.getInt(eligibleTieringKycIndex);
                }
                if (eligibleInt != null) {
                    tmpEligibleTieringKyc = (eligibleInt != 0);
                }
                String tmpApprovedTenor = null;
                if (!cursor.isNull(approvedTenorIndex)) {
                    tmpApprovedTenor = cursor.getString(approvedTenorIndex);
                }
                String tmpExpiryDate = null;
                if (!cursor.isNull(expiryDateIndex)) {
                    tmpExpiryDate = cursor.getString(expiryDateIndex);
                }
                String tmpOnboardingStatus = null;
                if (!cursor.isNull(onboardingStatusIndex)) {
                    tmpOnboardingStatus = cursor.getString(onboardingStatusIndex);
                }
                Boolean tmpCanChangeLimit = null;
                Integer canChangeLimitInt = null;
                if (!cursor.isNull(canChangeLimitIndex)) {
                    canChangeLimitInt = cursor.getInt(canChangeLimitIndex);
                }
                if (canChangeLimitInt != null) {
                    tmpCanChangeLimit = (canChangeLimitInt != 0);
                }
                // The application fields object is built only if at least one of its three columns
                // is non-NULL. For example, amountRequested 5000.0 with the other two NULL yields
                // fields of 5000.0, null and null, while three NULLs yield no object. A saved
                // object whose three values were all null therefore reads back as null, not as an
                // empty object.
                LineOfCreditApplicationFields tmpFields = null;
                boolean fieldsAllNull = cursor.isNull(amountRequestedIndex)
                        && cursor.isNull(tenorRequestedIndex)
                        && cursor.isNull(billingCycleRequestedIndex);
                if (!fieldsAllNull) {
                    Double tmpAmountRequested = null;
                    if (!cursor.isNull(amountRequestedIndex)) {
                        tmpAmountRequested = cursor.getDouble(amountRequestedIndex);
                    }
                    Integer tmpTenorRequested = null;
                    if (!cursor.isNull(tenorRequestedIndex)) {
                        tmpTenorRequested = cursor.getInt(tenorRequestedIndex);
                    }
                    String tmpBillingCycleRequested = null;
                    if (!cursor.isNull(billingCycleRequestedIndex)) {
                        tmpBillingCycleRequested = cursor.getString(billingCycleRequestedIndex);
                    }
                    tmpFields = new LineOfCreditApplicationFields(tmpAmountRequested, tmpTenorRequested, tmpBillingCycleRequested);
                }

                // The same all-NULL rule applies to the three transaction amounts, which are read
                // as doubles.
                LineOfCreditWithTrxAmount tmpLineOfCreditWithTrxAmount = null;
                boolean trxNullAll = cursor.isNull(maxLoanLimitIndex)
                        && cursor.isNull(maxLoanTrxAmountIndex)
                        && cursor.isNull(currentTrxAmountIndex);
                if (!trxNullAll) {
                    Double tmpMaxLoan = null;
                    if (!cursor.isNull(maxLoanLimitIndex)) {
                        tmpMaxLoan = cursor.getDouble(maxLoanLimitIndex);
                    }
                    Double tmpMaxLoanTrx = null;
                    if (!cursor.isNull(maxLoanTrxAmountIndex)) {
                        tmpMaxLoanTrx = cursor.getDouble(maxLoanTrxAmountIndex);
                    }
                    Double tmpCurrentTrx = null;
                    if (!cursor.isNull(currentTrxAmountIndex)) {
                        tmpCurrentTrx = cursor.getDouble(currentTrxAmountIndex);
                    }
                    tmpLineOfCreditWithTrxAmount = new LineOfCreditWithTrxAmount(tmpMaxLoan, tmpMaxLoanTrx, tmpCurrentTrx);
                }

                // Renewal is left null only when all four of its columns are NULL; any one value
                // creates it with the rest null.
                Renewal tmpRenewal = null;
                boolean renewalAllNull = cursor.isNull(eligibleIndex)
                        && cursor.isNull(reasonIndex)
                        && cursor.isNull(earlyIndex)
                        && cursor.isNull(remainingDaysIndex);
                if (!renewalAllNull) {
                    // eligible is decoded like the other booleans: NULL stays null, 0 becomes
                    // false and any other value becomes true.
                    Integer eligibleRenewalInt = null;
                    if (!cursor.isNull(eligibleIndex)) {
                        eligibleRenewalInt = cursor.getInt(eligibleIndex);
                    }
                    Boolean tmpEligibleRenewal = null;
                    if (eligibleRenewalInt != null) {
                        tmpEligibleRenewal = (eligibleRenewalInt != 0);
                    }
                    String tmpReason = null;
                    if (!cursor.isNull(reasonIndex)) {
                        tmpReason = cursor.getString(reasonIndex);
                    }
                    Boolean tmpEarly = null;
                    Integer earlyInt = null;
                    if (!cursor.isNull(earlyIndex)) {
                        earlyInt = cursor.getInt(earlyIndex);
                    }
                    if (earlyInt != null) {
                        tmpEarly = (earlyInt != 0);
                    }
                    Integer tmpRemainingDays = null;
                    if (!cursor.isNull(remainingDaysIndex)) {
                        tmpRemainingDays = cursor.getInt(remainingDaysIndex);
                    }
                    tmpRenewal = new Renewal(tmpEligibleRenewal, tmpReason, tmpEarly, tmpRemainingDays);
                }

                // The constructor takes the values in a different order than the columns are read:
                // fields and the amounts come third and fourth, and renewal comes next to last. A
                // change here must follow the argument order, not the column order.
                result = new LineOfCreditEntity(
                        tmpId,
                        tmpStatus,
                        tmpFields,
                        tmpLineOfCreditWithTrxAmount,
                        tmpFacilityType,
                        tmpApplicationType,
                        tmpKycSubmissionId,
                        tmpLastAppWithMinKyc,
                        tmpEligibleTieringKyc,
                        tmpApprovedTenor,
                        tmpExpiryDate,
                        tmpOnboardingStatus,
                        tmpRenewal,
                        tmpCanChangeLimit
                );
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
