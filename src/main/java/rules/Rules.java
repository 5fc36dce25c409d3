/*
 * Sets out an abstract contract that maps a LocalDateTime or Instant to ZoneOffset answers.
 * FixedRules answers every query with its one stored offset and ignores the argument, so it
 * reports itself static and never excluded. Its equality also reaches OtherRules instances that
 * are static and resolve to the same offset.
 */
package rules;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * Resolves rules per scope or request. {@link FixedRules} always yields a single rule.
 */
public abstract class Rules {
    public abstract BaseHeaderBindingAdapter getMatch(LocalDateTime r);

    public abstract List<ZoneOffset> getRules(LocalDateTime r);

    public abstract ZoneOffset resolve(Instant resolutionScope);

    public abstract boolean isStatic();

    public abstract boolean isExcluded(Instant scope);

    public abstract boolean matches(LocalDateTime r, ZoneOffset rule);

    public static final class FixedRules extends Rules implements
            Serializable {
        public final ZoneOffset rule;

        public FixedRules(final ZoneOffset rule) {
            this.rule = rule;
        }

        @Override
        public final BaseHeaderBindingAdapter getMatch(LocalDateTime r) {
            // Has no match object to give, so the result is null for any argument.
            return null;
        }

        @Override
        public final ZoneOffset resolve(final Instant resolutionScope) {
            return rule;
        }

        @Override
        public final List<ZoneOffset> getRules(LocalDateTime r) {
            return Collections.singletonList(rule);
        }

        @Override
        public final boolean isStatic() {
            return true;
        }

        @Override
        public final boolean isExcluded(Instant scope) {
            return false;
        }

        @Override
        public final boolean equals(Object that) {
            if (this == that) return true;
            if (that instanceof FixedRules) {
                return rule.equals(((FixedRules) that).rule);
            }
            // Other implementations might also be static
            if (that instanceof OtherRules) {
                final OtherRules other = (OtherRules) that;
                // Only a static OtherRules can equal a fixed one, and it is compared by the offset
                // it resolves at Instant.EPOCH.
                return other.isStatic() && rule.equals(other.resolve(Instant.EPOCH));
            }
            return false;
        }

        @Override
        public final boolean matches(LocalDateTime r, ZoneOffset rule) {
            // The parameter shadows the field, so this.rule is the stored offset; the date
            // argument plays no part.
            return this.rule.equals(rule);
        }

        @Override
        public final int hashCode() {
            // Each term appears twice, so under XOR the pairs cancel and the result is 1 for every
            // offset. For +01:00, x is 31+3600=3631 and 1^3631^1^3631^1=1. This keeps it
            // consistent with an equals that can match OtherRules.
            return 1 ^ (31 + rule.getTotalSeconds()) ^ 1 ^ (31 + rule.getTotalSeconds()) ^ 1;
        }

        @Override
        public final String toString() {
            return "FixedRules:" + rule;
        }
    }

}
