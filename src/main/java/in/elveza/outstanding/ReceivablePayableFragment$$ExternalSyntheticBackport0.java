/*
 * Declares an empty final class with no fields or methods.
 */
package in.elveza.outstanding;

public final class ReceivablePayableFragment$$ExternalSyntheticBackport0 {
}
