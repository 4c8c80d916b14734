package in.elveza;

/**
 * Ids of the data binding variables. _all (0) stands for "every property changed"; the variables
 * follow in alphabetical order, the same numbering as DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int bankAccountViewData = 1;

  public static final int data = 2;

  public static final int faqDetails = 3;

  public static final int item = 4;

  public static final int viewData = 5;

  public static final int vm = 6;
}
