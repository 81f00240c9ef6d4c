/*
 * A Serializable holder that Gson fills from the JSON key "moreapp"; it defaults to empty.
 */
package app.speedtest.model;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class MoreApps implements Serializable {

  @SerializedName("moreapp")
  public String moreApp = "";

}
