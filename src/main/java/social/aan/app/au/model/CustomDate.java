/*
 * Declares private int fields for year, month and day and an empty constructor.
 */
package social.aan.app.au.model;

public class CustomDate {

  private int year;
  private int month;
  private int day;

  public CustomDate(){

  }


}
