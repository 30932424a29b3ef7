/*
 * Holds one proxy entry as five public strings; the constructor's date argument is stored as
 * addedDate, and no value is checked for null.
 */
package app.proxy.model;

public class Proxy {
    public String name;
    public String location;
    public String cost;
    public String uri;
    public String addedDate;

    public Proxy(String name, String location, String cost, String uri, String date) {
        this.name = name;
        this.location = location;
        this.cost = cost;
        this.uri = uri;
        this.addedDate = date;


    }
}
