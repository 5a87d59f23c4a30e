/*
 * Builds an SQL WHERE clause as text with "?" placeholders, plus a list of values to bind. where
 * or and returns a ColumnCondition holding a column name, an operator and the target WhereClause.
 * A terminal call such as equalTo or inList then appends one parenthesised condition and its
 * values to that same clause through appendCondition, and returns the clause so the chain can go
 * on. The clause is changed in place rather than copied, so conditions and values stay in step in
 * the order they were added.
 */
package com.dortelor.sdk.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder class for generating an SQL where clause.
 * <p>
 * Usage:
 * <pre>
 * {@code
 *  WhereClause whereClause =
 *  WhereClause.where("column")
 *             .inList(list)
 *             .and("other_column")
 *             .equalTo("some string value");
 *}
 * </pre>
 */
public class WhereClause {

  /**
   * Bound values, in the same order as their "?" placeholders in mCondition.
   */
  public final ArrayList mArgs;

  /**
   * An empty string means no condition has been added yet, so the next one is written without an
   * operator.
   */
  public String mCondition = "";

  public WhereClause() {
    this.mArgs = new ArrayList<>();
  }

  public <T> WhereClause(String mCondition, List<T> mArgs) {
    // A non-blank condition is put in parentheses, and a blank one becomes "". The values are
    // copied into a new list.
    this.mCondition = mCondition.trim().length() > 0 ? "(" + mCondition + ")" : "";
    this.mArgs = new ArrayList<>(mArgs);
  }

  /**
   * Adds the operator only when a condition is already there, then the condition in parentheses,
   * then its values. For example, "(a = ?)" with AND and "b IN (?, ?)" becomes "(a = ?) AND (b IN
   * (?, ?))".
   */
  public static void appendCondition(
          WhereClause whereClause,
          Operator operator,
          String condition,
          List args) {

    whereClause.mCondition =
            whereClause.mCondition
                    + (whereClause.mCondition.length() > 0 ? operator.mValue : "");
    whereClause.mCondition = whereClause.mCondition + "(" + condition + ")";
    whereClause.mArgs.addAll(args);
  }

  public static ColumnCondition where(String column) {
    // Starts a new, empty clause. NONE adds nothing, and it would not be written anyway because
    // the condition is still empty.
    return new ColumnCondition(column, Operator.NONE, new WhereClause("", Collections.emptyList()));
  }

  public final ColumnCondition and(String column) {
    // The condition that follows is joined to this clause with AND, and the clause itself is
    // changed.
    return new ColumnCondition(column, Operator.AND, this);
  }

  public final String[] toStringArray() {
    int length = this.mArgs.size();
    String[] result = new String[length];

    for (int i = 0; i < length; i++) {
      // Each value is turned into a string with toString, in placeholder order, to fill the "?"
      // slots.
      result[i] = this.mArgs.get(i).toString();
    }

    return result;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }

    WhereClause whereClause = (WhereClause) obj;

    // Equal clauses need the same condition text and the same values in the same order.
    if (!this.mCondition.equals(whereClause.mCondition)) {
      return false;
    }
    return this.mArgs.equals(whereClause.mArgs);
  }

  @Override
  public final int hashCode() {
    // Built from the same two fields that equals compares, so equal clauses hash the same.
    int result = this.mCondition.hashCode();
    result = (result * 31) + this.mArgs.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "WhereClause{"
            + "mCondition='"
            + this.mCondition
            + '\''
            + ", mArgs="
            + this.mArgs
            + '}';
  }

  public enum Operator {
    NONE(""),
    AND(" AND "),
    OR(" OR ");

    public String mValue;

    Operator(String value) {
      this.mValue = value;
    }
  }

  /**
   * Holds a column and an operator until one of the comparison methods adds the condition to the
   * shared clause. Calling two such methods on one instance adds two conditions.
   */
  public static final class ColumnCondition {

    public final String column;
    public final WhereClause clause;
    public final Operator operator;

    public ColumnCondition(
            String column,
            Operator operator,
            WhereClause clause) {
      this.column = column;
      this.operator = operator;
      this.clause = clause;
    }

    public final <T> WhereClause inList(List<T> items) {
      // One "?" placeholder per item, separated by ", ".
      int size = items.size();
      StringBuilder placeholders = new StringBuilder();
      // For three items this gives "?, ?, ?". An empty list gives "col IN ()" and adds no values.
      for (int i = 0; i < size; i++) {
        placeholders.append("?");
        if (i < size - 1) {
          placeholders.append(", ");
        }
      }

      appendCondition(
              this.clause,
              this.operator,
              this.column
                      + " IN ("
                      + placeholders
                      + ")",
              items);
      return this.clause;
    }

    public final <T> WhereClause equalTo(T object) {
      // Adds one placeholder, so exactly one value is added.
      appendCondition(
              this.clause,
              this.operator,
              this.column + " = ?",
              Collections.singletonList(object));
      return this.clause;
    }

    public final <T> WhereClause greaterThan(T object) {
      appendCondition(
              this.clause,
              this.operator,
              this.column + " > ?",
              Collections.singletonList(object));
      return this.clause;
    }

    public final <T> WhereClause lessThan(T object) {
      appendCondition(
              this.clause,
              this.operator,
              this.column + " < ?",
              Collections.singletonList(object));
      return this.clause;
    }

    /**
     * Only takes a Long, which is added as the single value for the placeholder.
     */
    public final WhereClause greaterOrEqual(Long num) {
      appendCondition(
              this.clause,
              this.operator,
              this.column + " >= ?",
              Collections.singletonList(num));
      return this.clause;
    }

    /**
     * Same as greaterOrEqual, but writes the "<=" comparison.
     */
    public final WhereClause lessOrEqual(Long num) {
      appendCondition(
              this.clause,
              this.operator,
              this.column + " <= ?",
              Collections.singletonList(num));
      return this.clause;
    }
  }
}
