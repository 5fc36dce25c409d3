package rules;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import t8.Request;
import t8.Rule;
import t8.Scope;

/**
 * Resolves rules per scope or request. {@link FixedRules} always yields a single rule.
 */
public abstract class Rules {
    public abstract BaseHeaderBindingAdapter getMatch(Request r);

    public abstract List<Rule> getRules(Request r);

    public abstract Rule resolve(Scope resolutionScope);

    public abstract boolean isStatic();

    public abstract boolean isExcluded(Scope scope);

    public abstract boolean matches(Request r, Rule rule);

    /**
     * FixedRules ignores the request and scope: every lookup returns, lists or matches the single
     * rule given to the constructor.
     */
    public static final class FixedRules extends Rules implements
            Serializable {
        public final Rule rule;

        public FixedRules(final Rule rule) {
            this.rule = rule;
        }

        @Override
        public final BaseHeaderBindingAdapter getMatch(Request r) {
            return null;
        }

        @Override
        public final Rule resolve(final Scope resolutionScope) {
            return rule;
        }

        @Override
        public final List<Rule> getRules(Request r) {
            return Collections.singletonList(rule);
        }

        @Override
        public final boolean isStatic() {
            return true;
        }

        @Override
        public final boolean isExcluded(Scope scope) {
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
                // Equality with OtherRules holds only if it reports static and resolves, at ORIGIN
                // scope, to an equal rule; that one resolution stands for every scope.
                return other.isStatic() && rule.equals(other.resolve(Scope.ORIGIN));
            }
            return false;
        }

        @Override
        public final boolean matches(Request r, Rule rule) {
            // The parameter shadows the field, so this.rule is needed to compare against the
            // stored rule.
            return this.rule.equals(rule);
        }

        @Override
        public final int hashCode() {
            // The terms cancel in pairs, so the result is always 1; e.g. value 5 gives 1^36^1^36^1
            // = 1.
            return 1 ^ (31 + rule.value) ^ 1 ^ (31 + rule.value) ^ 1;
        }

        @Override
        public final String toString() {
            return "FixedRules:" + rule;
        }
    }

}
