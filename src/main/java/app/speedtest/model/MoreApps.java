package app.speedtest.model;

import java.io.Serializable;
import wa.c_2;

public class MoreApps implements Serializable {

  /**
   * Initialised to an empty string rather than null.
   */
  @c_2("moreapp")
  public String moreApp = "";

}
