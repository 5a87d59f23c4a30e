package app.local.dao;

import u4.t_2;
import u4.x_2;

/**
 * Empties the schedule table. The statement has no parameters and no WHERE clause.
 */
public final class DeleteAllStatement extends x_2 {
    public DeleteAllStatement(t_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM schedule";
    }
}
