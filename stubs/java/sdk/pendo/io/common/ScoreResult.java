// Stand-in for the Pendo SDK's score result: whether a view matched and by what score.
package sdk.pendo.io.common;

public final class ScoreResult<M, S> {
    private final M match;
    private final S score;

    private ScoreResult(M match, S score) {
        this.match = match;
        this.score = score;
    }

    public static <M, S> ScoreResult<M, S> of(M match, S score) {
        return new ScoreResult<>(match, score);
    }

    public M getMatch() {
        return match;
    }

    public S getScore() {
        return score;
    }
}
