/*
 * A mutable pair of a host name and its address; both stay null until their setters are called.
 */
package app.speedtest.model;

public class HostInfo {

  private String host;
  private String address;

  public String getAddress() {
    return address;
  }

  public String getHost() {
    return host;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setHost(String host) {
    this.host = host;
  }

}
