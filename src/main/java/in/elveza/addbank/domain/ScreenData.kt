/*
 * Serializable base type extended by screen data classes such as StartUsingPaymentsScreenData.
 */
package `in`.elveza.addbank.domain

import java.io.Serializable

abstract class ScreenData : Serializable
