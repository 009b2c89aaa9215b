package unnamed;

// Library-internal member moved out of SaveErrorLogger: the done(Throwable) bridge that the Kotlin/Java compiler
// makes for ParseCallback1's generic done; javac refuses it in source (same erasure) and builds the bridge
// itself. No app code calls it; left out of the build, see README

public final class SaveErrorLoggerLibraryCases {

    @Override // com.parse.SaveCallback
    public final void done(Throwable th) {
        switch (kind) {
            case 3:
                done((ParseException) th);
                return;
            default:
                done((ParseException) th);
                return;
        }
    }
}
