/*
 * Holds a JSON text of server records, together with start and end times as nullable Long values.
 */
package app.speedtest.model;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

public class ServerResult {

  private String json;
  private Long startTime;
  private Long endTime;

  /**
   * Parses json again on each call with a new Gson instance, so each call returns a fresh list. A
   * null json gives an empty ArrayList.
   */
  public List<ServerRecord> getServers() {
    if (json != null) {
      return (List) new Gson()
          .fromJson(json, new TypeToken<List<ServerRecord>>() {
          }.getType());
    }
    return new ArrayList<>();
  }

  public String getJson() {
    return json;
  }

  public Long getStartTime() {
    return startTime;
  }

  public Long getEndTime() {
    return endTime;
  }

  public void setJson(String json) {
    this.json = json;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }

}
