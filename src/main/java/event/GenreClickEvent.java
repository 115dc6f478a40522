package event;

/**
 * A genre row was picked: the genre id and the row position (genreName).
 */
public class GenreClickEvent {
    public int genreId;
    public int genreName;

    public GenreClickEvent(int genreId, int position) {
        this.genreId = genreId;
        this.genreName = position;
    }
}
