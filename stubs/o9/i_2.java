// Stand-in for Kotlin's internal MatcherMatchResult.groups collection (o9.i_2 in the app's build): the
// match result (a) whose groups it lists.
package o9;

import java.util.regex.Matcher;

public final class i_2 {
    public final MatcherResult a;

    public i_2(Matcher matcher) {
        this.a = new MatcherResult(matcher);
    }
}
