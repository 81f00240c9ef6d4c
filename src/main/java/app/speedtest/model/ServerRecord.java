/*
 * A Serializable record for one server: name, country, city, an array of ping samples, and single
 * ping, upload and download values. Each is set and read through plain accessors; nothing is
 * derived.
 */
package app.speedtest.model;

import java.io.Serializable;

public class ServerRecord implements Serializable {

  private String name;
  private String country;
  private String city;
  private long[] pings;
  private long ping;
  private long upload;
  private long download;

  public String getName() {
    return name;
  }

  public String getCountry() {
    return country;
  }

  public String getCity() {
    return city;
  }

  /**
   * Returns the stored array itself, so changes the caller makes to its elements are seen by this
   * record.
   */
  public long[] getPings() {
    return pings;
  }

  public long getPing() {
    return ping;
  }

  public long getDownload() {
    return download;
  }

  public long getUpload() {
    return upload;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setPings(long[] pings) {
    this.pings = pings;
  }

  public void setPing(long ping) {
    this.ping = ping;
  }

  public void setDownload(long download) {
    this.download = download;
  }

  public void setUpload(long upload) {
    this.upload = upload;
  }

}
