/*
 * Pairs a fixed String with each tested Uri and returns IntentSanitizer.Builder.ech for the pair;
 * and, or and negate wrap it via PredicateUtils.
 */
package app.compat.intent;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

import app.compat.predicate.PredicateUtils;

public final class UriStringPredicate implements Predicate {
    
    public final String value;
    
    public UriStringPredicate(String value) {
        this.value = value;
    }
    
    @Override
    public final boolean test(Object object) {
        // The value goes first and the cast Uri second; non-Uri input throws ClassCastException.
        return IntentSanitizer.Builder.ech(value,(Uri)object);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate and(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.andDefault(this, other);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate negate() {
        return PredicateUtils.negateDefault(this);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate or(@SuppressLint("MissingNullability") Predicate other) {
        // For example, p.or(q).test(u) calls ech on u and evaluates q only when ech returns false.
        return PredicateUtils.orDefault(this, other);
    }
}
