/*
 * Writes a LineOfCreditEntity into line_of_credit as one flat row of 21 columns. createQuery gives
 * the insert statement, and bind fills its placeholders from the entity's getters. bind spreads
 * the three nested objects (application fields, transaction amounts and renewal) over their own
 * columns. LineOfCreditDao_Impl calls insert on this adapter inside its transaction.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity;
import com.teltatix.app.network.model.response.LastLoanDetailsResponse.LastLoanDetailsData.LineOfCredit.Renewal;
import com.teltatix.app.network.model.response.LastLoanDetailsResponse.LastLoanDetailsData.LineOfCreditApplication.LineOfCreditApplicationFields;
import com.teltatix.app.network.model.response.LastLoanDetailsResponse.LastLoanDetailsData.LineOfCreditWithTrxAmount;


public final class LineOfCreditInsertAdapter extends EntityInsertionAdapter<LineOfCreditEntity> {
    public LineOfCreditInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts with an existing key overwrite it instead
        // of failing. The column order here fixes the placeholder indexes 1 to 21 used in bind and
        // the names read back by LineOfCreditQueryCallable, so a column added or moved must be
        // changed in all three places.
        return "INSERT OR REPLACE INTO `line_of_credit` (`id`,`status`,`facilityType`,`applicationType`,`kycSubmissionId`,`lastAppWithMinKyc`,`eligibleTieringKyc`,`approvedTenor`,`expiryDate`,`onboardingStatus`,`canChangeLimit`,`amountRequested`,`tenorRequested`,`billingCycleRequested`,`maxLoanLimit`,`maxLoanTrxAmount`,`currentTrxAmount`,`eligible`,`reason`,`early`,`remainingDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, LineOfCreditEntity value) {
        // Each nullable getter is checked first and bound as NULL when absent, so a missing value
        // is stored as NULL and not as a default such as an empty string or zero.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
        if (value.getStatus() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getStatus());
        }
        if (value.getFacilityType() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getFacilityType());
        }
        if (value.getApplicationType() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getApplicationType());
        }
        if (value.getKycSubmissionId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getKycSubmissionId());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL,
        // so the column keeps all three states. The reader maps any non-zero value back to true.
        final Integer lastAppWithMinKyc;
        if (value.getLastAppWithMinKyc() == null) {
            lastAppWithMinKyc = null;
        } else {
            lastAppWithMinKyc = value.getLastAppWithMinKyc() ? 1 : 0;
        }
        if (lastAppWithMinKyc == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, lastAppWithMinKyc);
        }
        final Integer eligibleTieringKyc;
        if (value.getEligibleTieringKyc() == null) {
            eligibleTieringKyc = null;
        } else {
            eligibleTieringKyc = value.getEligibleTieringKyc() ? 1 : 0;
        }
        if (eligibleTieringKyc == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, eligibleTieringKyc);
        }
        if (value.getApprovedTenor() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getApprovedTenor());
        }
        if (value.getExpiryDate() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getExpiryDate());
        }
        if (value.getOnboardingStatus() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getOnboardingStatus());
        }
        final Integer canChangeLimit;
        if (value.getCanChangeLimit() == null) {
            canChangeLimit = null;
        } else {
            canChangeLimit = value.getCanChangeLimit() ? 1 : 0;
        }
        if (canChangeLimit == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindLong(11, canChangeLimit);
        }
        // The nested application fields fill columns 12 to 14. When the whole object is null, all
        // three are bound NULL, and the reader turns that back into a null object, not into one
        // with null fields.
        final LineOfCreditApplicationFields fields = value.getFields();
        if (fields != null) {
            if (fields.getAmountRequested() == null) {
                stmt.bindNull(12);
            } else {
                stmt.bindDouble(12, fields.getAmountRequested());
            }
            if (fields.getTenorRequested() == null) {
                stmt.bindNull(13);
            } else {
                stmt.bindLong(13, fields.getTenorRequested());
            }
            if (fields.getBillingCycleRequested() == null) {
                stmt.bindNull(14);
            } else {
                stmt.bindString(14, fields.getBillingCycleRequested());
            }
        } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
        }
        // Transaction amounts fill columns 15 to 17 as doubles, with the same rule: a missing
        // object binds three NULLs.
        final LineOfCreditWithTrxAmount lineOfCreditWithTrxAmount = value.getLineOfCreditWithTrxAmount();
        if (lineOfCreditWithTrxAmount != null) {
            if (lineOfCreditWithTrxAmount.getMaxLoanLimit() == null) {
                stmt.bindNull(15);
            } else {
                stmt.bindDouble(15, lineOfCreditWithTrxAmount.getMaxLoanLimit());
            }
            if (lineOfCreditWithTrxAmount.getMaxLoanTrxAmount() == null) {
                stmt.bindNull(16);
            } else {
                stmt.bindDouble(16, lineOfCreditWithTrxAmount.getMaxLoanTrxAmount());
            }
            if (lineOfCreditWithTrxAmount.getCurrentTrxAmount() == null) {
                stmt.bindNull(17);
            } else {
                stmt.bindDouble(17, lineOfCreditWithTrxAmount.getCurrentTrxAmount());
            }
        } else {
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
        }
        // Renewal fills the last four columns, 18 to 21, and eligible and early use the same 1, 0
        // or NULL encoding as the top-level booleans.
        final Renewal renewal = value.getRenewal();
        // For example, a renewal with eligible true, reason null, early false and 5 remaining days
        // binds 1, NULL, 0 and 5 to indexes 18, 19, 20 and 21.
        if (renewal != null) {
            final Integer renewalEligible;
            if (renewal.getEligible() == null) {
                renewalEligible = null;
            } else {
                renewalEligible = renewal.getEligible() ? 1 : 0;
            }
            if (renewalEligible == null) {
                stmt.bindNull(18);
            } else {
                stmt.bindLong(18, renewalEligible);
            }
            if (renewal.getReason() == null) {
                stmt.bindNull(19);
            } else {
                stmt.bindString(19, renewal.getReason());
            }
            final Integer renewalEarly;
            if (renewal.getEarly() == null) {
                renewalEarly = null;
            } else {
                renewalEarly = renewal.getEarly() ? 1 : 0;
            }
            if (renewalEarly == null) {
                stmt.bindNull(20);
            } else {
                stmt.bindLong(20, renewalEarly);
            }
            if (renewal.getRemainingDays() == null) {
                stmt.bindNull(21);
            } else {
                stmt.bindLong(21, renewal.getRemainingDays());
            }
        } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
        }
    }
}
