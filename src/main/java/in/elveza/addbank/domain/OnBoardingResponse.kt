/*
 * Holds a list of onboarding screens, where each entry may be null.
 */
package `in`.elveza.addbank.domain

data class OnBoardingResponse(val screens : List<OnBoardingScreen.Screen?>)
