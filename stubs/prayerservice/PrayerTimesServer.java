// Stand-in for the prayer-times web service that WelcomeLastFragment downloads a city's year from, which cannot be
// reached from here: an HTTP server on loopback that answers GET /<city>/yearly/1-01-<year>.json with that year's
// times, computed for the city's coordinates (fajr 18 degrees, isha 17 degrees, asr at shadow length 1). A city
// that is not in its table gets an answer with an empty prayer_method_name.
// Start: java -cp target/classes prayerservice.PrayerTimesServer 8080, then point MyPref's SERVICE at
// http://127.0.0.1:8080/
package prayerservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The handler matches the path against PATH and passes the city and year to year, which lowercases
 * the city to look it up, then walks the days from 1 January until the year changes, takes six
 * local hour values per day from times and formats each with clock into the JSON items; any other
 * path gets status 404 and body {}. times starts from guesses of 5, 6, 12, 13, 18 and 18 hours,
 * refines all six twice from the sun's position at the previous estimates, then shifts them to the
 * city's zone. clock wraps at 24 hours, so 24.2 prints as 12:12 am.
 */
public class PrayerTimesServer {
    private static final Pattern PATH = Pattern.compile("/([^/]+)/yearly/1-01-(\\d{4})\\.json");
    /** latitude, longitude, hours from UTC */
    private static final Map<String, double[]> CITIES = new HashMap<>();

    static {
        CITIES.put("mosul", new double[]{36.34, 43.13, 3});
        CITIES.put("baghdad", new double[]{33.31, 44.37, 3});
        CITIES.put("basra", new double[]{30.51, 47.78, 3});
        CITIES.put("istanbul", new double[]{41.01, 28.98, 3});
        CITIES.put("tehran", new double[]{35.69, 51.39, 3.5});
        CITIES.put("berlin", new double[]{52.52, 13.40, 1});
        CITIES.put("london", new double[]{51.51, -0.13, 0});
        CITIES.put("stockholm", new double[]{59.33, 18.07, 1});
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Matcher matcher = PATH.matcher(exchange.getRequestURI().getPath());
                byte[] body;
                int status = 200;
                if (matcher.matches()) {
                    body = year(matcher.group(1), Integer.parseInt(matcher.group(2))).getBytes(StandardCharsets.UTF_8);
                } else {
                    status = 404;
                    body = "{}".getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    static String year(String city, int year) {
        double[] place = CITIES.get(city.toLowerCase().replace('_', ' '));
        if (place == null) {
            return "{\"prayer_method_name\": \"\", \"items\": []}";
        }
        StringBuilder json = new StringBuilder("{\"prayer_method_name\": \"Muslim World League\", \"items\": [");
        String[] names = {"fajr", "shurooq", "dhuhr", "asr", "maghrib", "isha"};
        for (LocalDate day = LocalDate.of(year, 1, 1); day.getYear() == year; day = day.plusDays(1)) {
            double[] times = times(day, place[0], place[1], place[2]);
            json.append(day.getDayOfYear() > 1 ? ", " : "").append("{\"date_for\": \"")
                    .append(year).append('-').append(day.getMonthValue()).append('-').append(day.getDayOfMonth()).append('"');
            for (int i = 0; i < 6; i++) {
                json.append(", \"").append(names[i]).append("\": \"").append(clock(times[i])).append('"');
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }

    /** "4:35 am", "12:05 pm" */
    static String clock(double hours) {
        int minutes = (int) Math.round(hours * 60) % (24 * 60);
        int hour = minutes / 60;
        return (hour % 12 == 0 ? 12 : hour % 12) + ":" + String.format("%02d", minutes % 60) + (hour < 12 ? " am" : " pm");
    }

    /** fajr, sunrise, dhuhr, asr, maghrib and isha in local hours */
    static double[] times(LocalDate date, double lat, double lng, double zone) {
        double jd = date.toEpochDay() + 2440587.5 - lng / (15 * 24);
        double[] t = {5, 6, 12, 13, 18, 18};
        for (int pass = 0; pass < 2; pass++) {
            double[] d = new double[6];
            for (int i = 0; i < 6; i++) {
                d[i] = jd + t[i] / 24;
            }
            t = new double[]{angleTime(18, d[0], lat, true), angleTime(0.833, d[1], lat, true), midday(d[2]),
                    asrTime(d[3], lat), angleTime(0.833, d[4], lat, false), angleTime(17, d[5], lat, false)};
        }
        for (int i = 0; i < 6; i++) {
            t[i] += zone - lng / 15;
        }
        return t;
    }

    /** declination and equation of time (hours) */
    private static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = fix(357.529 + 0.98560028 * d, 360);
        double q = fix(280.459 + 0.98564736 * d, 360);
        double l = fix(q + 1.915 * sin(g) + 0.020 * sin(2 * g), 360);
        double e = 23.439 - 0.00000036 * d;
        double ra = Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15;
        return new double[]{Math.toDegrees(Math.asin(sin(e) * sin(l))), q / 15 - fix(ra, 24)};
    }

    private static double midday(double jd) {
        return fix(12 - sun(jd)[1], 24);
    }

    private static double angleTime(double angle, double jd, double lat, boolean beforeNoon) {
        double decl = sun(jd)[0];
        double cosT = (-sin(angle) - sin(decl) * sin(lat)) / (cos(decl) * cos(lat));
        double t = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosT)))) / 15;
        return midday(jd) + (beforeNoon ? -t : t);
    }

    private static double asrTime(double jd, double lat) {
        double decl = sun(jd)[0];
        double angle = -Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
        return angleTime(angle, jd, lat, false);
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double fix(double a, double b) {
        a = a - b * Math.floor(a / b);
        return a < 0 ? a + b : a;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Prayer-times stand-in on http://127.0.0.1:" + port + "/");
    }
}
