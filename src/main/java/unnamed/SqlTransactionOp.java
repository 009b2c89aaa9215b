/*
 * Five transaction operations: end, rollback, and three begin modes (exclusive, immediate and
 * deferred).
 */
package unnamed;

public enum SqlTransactionOp {
    END,
    ROLLBACK,
    BEGIN_EXCLUSIVE,
    BEGIN_IMMEDIATE,
    BEGIN_DEFERRED
}
