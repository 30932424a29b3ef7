package app.proxy.model;

public class Proxy {
    public String name;
    public String location;
    public String cost;
    public String uri;
    public String addedDate;

    /**
     * Arguments in order: name, location, cost, uri, date; stored as given, nulls included.
     */
    public Proxy(String n, String l, String c, String uri, String date) {
        this.name = n;
        this.location = l;
        this.cost = c;
        this.uri = uri;
        this.addedDate = date;


    }
}
