/*
 * Lists the seven days starting from Monday, so Monday has ordinal 0 and Sunday has ordinal 6.
 */
package `in`.elveza.enums

enum class DayOfWeek{
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday
}
