/*
 * Carries the new user object; getUser returns the same reference as the public field.
 */
package event;

import io.swagger.client.model.User;

/**
 * The current user was replaced.
 */
public class UpdateUserEvent {
    public User user;

    public UpdateUserEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
