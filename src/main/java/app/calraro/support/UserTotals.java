/*
 * Combines a user's daily and bonus life, and free and paid tickets, into single totals by plain
 * int addition.
 */
package app.calraro.support;

import io.swagger.client.model.User;

public abstract class UserTotals {
    public static int getTotalLife(User user) {
        return user.getDailyLife() + user.getBonusLife();
    }

    public static int getTotalTickets(User user) {
        return user.getFreeTickets() + user.getPaidTickets();
    }
}
