package event;

/**
 * A genre of ended works was picked.
 */
public class EndWorkByGenreClickEvent {
    public int genreId;
    public String genreName;

    public EndWorkByGenreClickEvent(int genreId, String genreName) {
        this.genreId = genreId;
        this.genreName = genreName;
    }
}
