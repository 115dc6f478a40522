/*
 * Loads the JSON file into memory and serves it through lookups. load reads the whole file, swaps
 * in the base URL, then reads timeZone from a first parse so that the date placeholders are filled
 * in before the final parse. The constructor walks "works" into Work objects keyed by workId in
 * file order, and each Work builds its Story list. Missing or null fields give "", 0 or false in
 * Work, but null in DataSet.text. DataSet.number and object read the field without checking that
 * it exists.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * Stands in for the REST server's catalogue: the read-only data set of the stand-in API server
 * (stubs/server/data/dataset.json), with "{base}" in it replaced by the server's base URL so that
 * the image URLs point at the server itself, and "{today+N}" by the date N days from today, for
 * stories still to come.
 */
final class DataSet {

    static final class Story {
        final Work work;
        final JsonObject json;
        final int storyId;
        final List<String> pages = new ArrayList<>();

        Story(Work work, JsonObject json) {
            this.work = work;
            this.json = json;
            this.storyId = json.get("storyId").getAsInt();
            for (JsonElement page : json.getAsJsonArray("pages")) {
                pages.add(page.getAsString());
            }
        }

        boolean flag(String name) {
            return json.has(name) && json.get(name).getAsBoolean();
        }

        boolean isFree() {
            return flag("isFree");
        }

        boolean isTicket() {
            return flag("isTicket");
        }

        boolean isLookahead() {
            return flag("lookahead");
        }

        boolean isCreative() {
            return flag("isCreative");
        }
    }

    static final class Work {
        final JsonObject json;
        final int workId;
        final String workCode;
        final List<Story> stories = new ArrayList<>();

        Work(JsonObject json) {
            this.json = json;
            this.workId = json.get("workId").getAsInt();
            this.workCode = json.get("workCode").getAsString();
            for (JsonElement story : json.getAsJsonArray("stories")) {
                stories.add(new Story(this, story.getAsJsonObject()));
            }
        }

        String text(String name) {
            return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
        }

        int number(String name) {
            return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsInt() : 0;
        }

        boolean flag(String name) {
            return json.has(name) && !json.get(name).isJsonNull() && json.get(name).getAsBoolean();
        }

        List<Integer> genres() {
            List<Integer> genres = new ArrayList<>();
            for (JsonElement genre : json.getAsJsonArray("workGenres")) {
                genres.add(genre.getAsInt());
            }
            return genres;
        }

        Story story(int storyId) {
            for (Story story : stories) {
                if (story.storyId == storyId) return story;
            }
            return null;
        }
    }

    final JsonObject root;
    final Map<Integer, Work> works = new LinkedHashMap<>();

    private DataSet(JsonObject root) {
        this.root = root;
        for (JsonElement work : root.getAsJsonArray("works")) {
            Work w = new Work(work.getAsJsonObject());
            works.put(w.workId, w);
        }
    }

    static DataSet load(Path file, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        // {today}, {today+N}, {today-N}: the date (yyyy-MM-dd) N days from today in the data set's time zone.
        LocalDate today = new LocalDate(DateTimeZone.forID(JsonParser.parseString(text).getAsJsonObject().get("timeZone").getAsString()));
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?\\}").matcher(text);
        StringBuffer dated = new StringBuffer();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            m.appendReplacement(dated, today.plusDays(days).toString());
        }
        m.appendTail(dated);
        return new DataSet(JsonParser.parseString(dated.toString()).getAsJsonObject());
    }

    Work work(int workId) {
        return works.get(workId);
    }

    Work workByCode(String workCode) {
        for (Work work : works.values()) {
            if (work.workCode.equals(workCode)) return work;
        }
        return null;
    }

    List<Work> works(JsonArray ids) {
        List<Work> list = new ArrayList<>();
        if (ids == null) return list;
        for (JsonElement id : ids) {
            Work work = works.get(id.getAsInt());
            if (work != null) list.add(work);
        }
        return list;
    }

    JsonArray array(String name) {
        return root.has(name) && root.get(name).isJsonArray() ? root.getAsJsonArray(name) : new JsonArray();
    }

    JsonObject object(String name) {
        return root.getAsJsonObject(name);
    }

    int number(String name) {
        return root.get(name).getAsInt();
    }

    String text(String name) {
        return root.has(name) && !root.get(name).isJsonNull() ? root.get(name).getAsString() : null;
    }

    boolean flag(String name) {
        return root.has(name) && !root.get(name).isJsonNull() && root.get(name).getAsBoolean();
    }

    /** The entry of the named array whose key field has the given value, or null. */
    JsonObject find(String arrayName, String key, String value) {
        for (JsonElement e : array(arrayName)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    <T> List<T> list(Gson gson, String arrayName, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (JsonElement e : array(arrayName)) {
            list.add(gson.fromJson(e, type));
        }
        return list;
    }
}
