/*
 * Stand-in data for the subtitle sites (yifysubtitles.ch, api.opensubtitles.com), which cannot be
 * reached here: a few public-domain films and the subtitles the stand-in sites offer for them.
 */
package standins.sites;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class Catalogue {

    static final class Subtitle {
        final String language;
        final String code;
        final String release;

        Subtitle(String language, String code, String release) {
            this.language = language;
            this.code = code;
            this.release = release;
        }
    }

    static final class Movie {
        final String title;
        final String imdb;
        final List<Subtitle> subtitles;

        Movie(String title, String imdb, Subtitle... subtitles) {
            this.title = title;
            this.imdb = imdb;
            this.subtitles = Arrays.asList(subtitles);
        }

        String slug(Subtitle subtitle) {
            return (title + " " + subtitle.code).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        }
    }

    static final List<Movie> MOVIES = Arrays.asList(
            new Movie("Big Buck Bunny", "tt1254207",
                    new Subtitle("English", "en", "Big.Buck.Bunny.2008.720p"),
                    new Subtitle("Spanish", "es", "Big.Buck.Bunny.2008.1080p")),
            new Movie("Sintel", "tt1727587",
                    new Subtitle("English", "en", "Sintel.2010.720p"),
                    new Subtitle("Dutch", "nl", "Sintel.2010.WEB")),
            new Movie("Tears of Steel", "tt2285752",
                    new Subtitle("English", "en", "Tears.of.Steel.2012.1080p")),
            new Movie("Night of the Living Dead", "tt0063350",
                    new Subtitle("English", "en", "Night.of.the.Living.Dead.1968.DVDRip"),
                    new Subtitle("French", "fr", "Night.of.the.Living.Dead.1968.BluRay")));

    private Catalogue() {
    }

    /** The films whose title holds every word of the query, ignoring case. */
    static List<Movie> search(String query) {
        List<Movie> found = new ArrayList<>();
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (Movie movie : MOVIES) {
            String title = movie.title.toLowerCase(Locale.ROOT);
            boolean all = !query.trim().isEmpty();
            for (String word : words) {
                all &= title.contains(word);
            }
            if (all) {
                found.add(movie);
            }
        }
        return found;
    }

    static Movie byImdb(String imdb) {
        for (Movie movie : MOVIES) {
            if (movie.imdb.equals(imdb)) {
                return movie;
            }
        }
        return null;
    }

    /** The number the subtitle API gives a subtitle's file. */
    static int fileId(Movie movie, Subtitle subtitle) {
        return 1000 + MOVIES.indexOf(movie) * 100 + movie.subtitles.indexOf(subtitle);
    }

    /** The name the subtitle API gives a subtitle's file. */
    static String fileName(Subtitle subtitle) {
        return subtitle.release + "." + subtitle.code + ".srt";
    }

    /** A subtitle file: two cues naming the film and the release. */
    static String srt(Movie movie, Subtitle subtitle) {
        return "1\n00:00:01,000 --> 00:00:04,000\n" + movie.title + "\n\n"
                + "2\n00:00:05,000 --> 00:00:08,000\n" + subtitle.release + " (" + subtitle.language + ")\n";
    }
}
