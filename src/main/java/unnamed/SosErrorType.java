/*
 * Four error constants, whose ordinals follow declaration order.
 */
package unnamed;

public enum SosErrorType {
    SOS_ALREADY_EXIST_ERROR,
    DELETE_SOS_ERROR,
    DATABASE_ERROR,
    NUMBER_ALREADY_EXIST_ERROR;

    SosErrorType() {
    }
}
