package rules;

/**
 * Rules that vary over time, as opposed to {@link Rules.FixedRules}; such rules may still report
 * themselves static.
 */
public abstract class OtherRules extends Rules {
}
