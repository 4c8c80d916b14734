/*
 * Wraps a nullable PaymentCompany, so callers must handle its absence.
 */
package `in`.elveza.addbank.domain

import `in`.elveza.pojo.PaymentCompany

data class EnablePaymentResponse(val company: PaymentCompany?)
