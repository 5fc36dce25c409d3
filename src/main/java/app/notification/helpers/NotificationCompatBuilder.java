package app.notification.helpers;

/**
 * The builder a NotificationStyle belongs to: it keeps the style, and the style keeps it.
 */
public class NotificationCompatBuilder {
    public NotificationStyle mStyle;

    public NotificationCompatBuilder setStyle(NotificationStyle style) {
        // Same guard as NotificationStyle.setBuilder, so the two setters don't call each other forever.
        if (this.mStyle != style) {
            this.mStyle = style;
            if (style != null) {
                style.setBuilder(this);
            }
        }
        return this;
    }
}
