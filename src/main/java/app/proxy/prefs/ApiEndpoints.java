package app.proxy.prefs;

/**
 * proxyListUrl is built once at class load; later baseUrl changes do not update it.
 */
public class ApiEndpoints {

    //base url for the api
    public static String baseUrl = "https://service.example/MTProx/";

    //complete url for the api
    public static String proxyListUrl = baseUrl + "getProxyList.php";

}
