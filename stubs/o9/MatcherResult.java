// Stand-in for Kotlin's internal kotlin.text.MatcherMatchResult as the app's build names it (o9 package): the
// java.util.regex match (a) of one find.
package o9;

import java.util.regex.MatchResult;

public final class MatcherResult {
    public final MatchResult a;

    public MatcherResult(MatchResult match) {
        this.a = match;
    }
}
