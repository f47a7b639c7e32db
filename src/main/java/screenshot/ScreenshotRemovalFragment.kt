package screenshot

/** The screenshot remover under the name the host (BaseMainActivity) opens it by. */
typealias ScreenshotRemovalFragment = app.welneza.WelneZaFragment
