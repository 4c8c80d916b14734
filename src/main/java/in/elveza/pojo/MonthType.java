package in.elveza.pojo;

/**
 * Chooses whether a month prints as text or as a number.
 */
public enum MonthType {

    TEXT, // example Jan
    NUMBER // example 01
}
