package rules;

/**
 * The change between two offsets that {@link Rules#getMatch} finds at a local date-time; fixed
 * rules have none and answer null.
 */
public final class BaseHeaderBindingAdapter {
}
