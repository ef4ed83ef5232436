/*
 * Launches the app's Google_Translate screen under Robolectric through Start.launch and checks
 * what its setup leaves behind: the title, the hidden action bar, the web page and one shown
 * interstitial. Most tests then drive the screen through EventDispatcher. They bind recording or
 * throwing procedures in the form environment under component$event symbols, then check which
 * handlers run, with what arguments, and how failures turn into alerts or PermissionDenied events.
 * The last tests call the screen's module methods and their match/apply entry points directly.
 * Each test launches a fresh screen, and EventDispatcher keys its registrations by delegate, so
 * registrations made on one screen never reach another.
 */
package io.zaldatec.ammusicworld123.STARBROWSER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import kawa.lib.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Google_TranslateTest {
    /**
     * Start.launch starts whatever activity the launch intent names; the cast throws
     * ClassCastException if that is not Google_Translate.
     */
    private static Google_Translate launch() throws Exception {
        return (Google_Translate) Start.launch();
    }

    private static SimpleSymbol symbol(String name) {
        // Kawa's string->symbol; asking for the same name gives back the same symbol object, which
        // the assertSame checks below rely on.
        return misc.string$To$Symbol(name);
    }

    /** The ads shown so far: every shown dialog that is not an alert. */
    private static List<Dialog> interstitials() {
        // AlertDialog is a Dialog too, so runtime-error alerts are filtered out here; without the
        // filter a failing handler would be counted as an ad.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> !(dialog instanceof AlertDialog))
                .collect(Collectors.toList());
    }

    /** A handler that keeps the arguments of each call. */
    private static Procedure recorder(List<List<Object>> calls) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                // Arrays.asList wraps the array as a list, and List.equals compares element by
                // element, so these lists equal the List.of values in the assertions.
                calls.add(Arrays.asList(args));
                return null;
            }
        };
    }

    private static Procedure throwing(RuntimeException failure) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                // Thrown from inside the dispatch, so the screen's own error handling decides what
                // this failure turns into.
                throw failure;
            }
        };
    }

    @Test
    public void launchSetsTitleAndHidesActionBar() throws Exception {
        Google_Translate screen = launch();
        // Start.launch runs the whole creation lifecycle, so this reads the state left after
        // $define and the Initialize event.
        assertEquals("Google Translate", screen.getTitle().toString());
        assertFalse(screen.getActionBar().isShowing());
    }

    @Test
    public void webViewerLoadsTranslatePage() throws Exception {
        Google_Translate screen = launch();
        // WebViewer's HomeUrl loads the URL straight into its WebView, so getUrl reports the page
        // the screen set.
        assertEquals("https://translate.google.com/", Start.page(screen).getUrl());
    }

    @Test
    public void interstitialLoadsOnInitializeAndShowsOnceWhenLoaded() throws Exception {
        Google_Translate screen = launch();
        // Initialize already ran in onCreate; LoadAd makes a dialog and raises AdLoaded at once,
        // so by now exactly one ad has been shown.
        assertEquals(1, interstitials().size());
        assertTrue(interstitials().get(0).isShowing());
        // No ad is loaded now, so another AdLoaded shows nothing.
        EventDispatcher.dispatchEvent(screen.AdMob_Interstitial1, "AdLoaded");
        assertEquals(1, interstitials().size());
        // A second Initialize loads a new ad, and its AdLoaded shows it, so the count goes from 1
        // to 2.
        EventDispatcher.dispatchEvent(screen, "Initialize");
        assertEquals(2, interstitials().size());
    }

    @Test
    public void replModeSetsUpTheSameScreen() throws Exception {
        // The REPL flag is static, so finally resets it; left TRUE, it would put later tests into
        // REPL setup.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        Google_Translate screen;
        try {
            screen = launch();
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        assertEquals("Google Translate", screen.getTitle().toString());
        assertFalse(screen.getActionBar().isShowing());
        assertEquals("https://translate.google.com/", Start.page(screen).getUrl());
        assertEquals(1, interstitials().size());
        // Here the environment holds the components, and the fields stay empty.
        assertNull(screen.Web_Viewer1);
        // In REPL mode, components are found by symbol in the form environment instead.
        assertTrue(screen.lookupInFormEnvironment(symbol("AdMob_Interstitial1")) instanceof AdMobInterstitial);
    }

    @Test
    public void eventsReachOnlyTheComponentBoundUnderTheRegisteredName() throws Exception {
        Google_Translate screen = launch();
        // True, because the registered name AdMob_Interstitial1 is bound to this very component.
        assertTrue(EventDispatcher.dispatchEvent(screen.AdMob_Interstitial1, "AdLoaded"));
        // A second interstitial has the same screen as its delegate, so the same names are tried,
        // but none is bound to it and no specific handler takes the event.
        assertFalse(EventDispatcher.dispatchEvent(new AdMobInterstitial(screen), "AdLoaded"));

        // An unbound registered name is unregistered, so binding it later doesn't bring events back.
        List<List<Object>> calls = new ArrayList<>();
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "AdLoaded");
        EventDispatcher.dispatchEvent(screen.AdMob_Interstitial1, "AdLoaded");
        screen.addToFormEnvironment(symbol("Ghost"), screen.AdMob_Interstitial1);
        // Handlers are looked up under makeFullEventName's form: the component name, a dollar
        // sign, then the event name.
        screen.addToFormEnvironment(symbol("Ghost$AdLoaded"), recorder(calls));
        EventDispatcher.dispatchEvent(screen.AdMob_Interstitial1, "AdLoaded");
        assertTrue(calls.isEmpty());
    }

    @Test
    public void genericHandlerGetsComponentWhetherUnhandledAndArguments() throws Exception {
        Google_Translate screen = launch();
        List<List<Object>> calls = new ArrayList<>();
        // A generic handler's symbol is any$, then the component's type name, then the event.
        screen.addToFormEnvironment(symbol("any$AdMobInterstitial$AdLoaded"), recorder(calls));
        EventDispatcher.dispatchEvent(screen.AdMob_Interstitial1, "AdLoaded");
        AdMobInterstitial stranger = new AdMobInterstitial(screen);
        EventDispatcher.dispatchEvent(stranger, "AdLoaded", "extra");
        // Expected calls: the bound component with notAlreadyHandled false, since its own handler
        // took the event; then the stranger with true, since no name is bound to it, followed by
        // its extra argument.
        assertEquals(List.of(List.of(screen.AdMob_Interstitial1, false), List.of(stranger, true, "extra")), calls);
    }

    @Test
    public void failingHandlerShowsAlertThatEndsTheScreen() throws Exception {
        Google_Translate screen = launch();
        // Binding the same symbol again replaces the handler the screen had bound there.
        screen.addToFormEnvironment(symbol("AdMob_Interstitial1$AdLoaded"), throwing(new RuntimeException("boom")));
        EventDispatcher.dispatchEvent(screen.AdMob_Interstitial1, "AdLoaded");
        // A plain RuntimeException gives the title Runtime Error and the exception's own message.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("boom", shadowOf(alert).getMessage().toString());
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The button's click listener runs from a message posted to the main looper, so the looper
        // must be idled before isFinishing turns true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // A YailRuntimeError's errorType becomes the alert title instead; dispatching still works
        // on the finishing screen.
        screen.addToFormEnvironment(symbol("AdMob_Interstitial1$AdLoaded"),
                throwing(new YailRuntimeError("bad index", "Bad List Index")));
        EventDispatcher.dispatchEvent(screen.AdMob_Interstitial1, "AdLoaded");
        assertEquals("Bad List Index", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void permissionFailureRaisesPermissionDeniedButIsAnErrorInPermissionNeeded() throws Exception {
        Google_Translate screen = launch();
        List<List<Object>> denied = new ArrayList<>();
        // The screen raises PermissionDenied on itself, so its own name must be registered for
        // that event, or the dispatcher offers the event to no name.
        EventDispatcher.registerEventForDelegation(screen, "Google_Translate", "PermissionDenied");
        screen.addToFormEnvironment(symbol("Google_Translate$PermissionDenied"), recorder(denied));
        screen.addToFormEnvironment(symbol("AdMob_Interstitial1$AdLoaded"), throwing(new PermissionException("CAMERA")));
        EventDispatcher.dispatchEvent(screen.AdMob_Interstitial1, "AdLoaded");
        // The PermissionException from AdLoaded becomes PermissionDenied(component, event name,
        // permission), which Form raises on the screen with those three arguments, and no alert
        // appears.
        assertEquals(List.of(List.of(screen.AdMob_Interstitial1, "AdLoaded", "CAMERA")), denied);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        EventDispatcher.registerEventForDelegation(screen, "Google_Translate", "PermissionNeeded");
        screen.addToFormEnvironment(symbol("Google_Translate$PermissionNeeded"), throwing(new PermissionException("CAMERA")));
        // When PermissionNeeded itself fails, the failure is not turned into PermissionDenied
        // again: denied stays at 1 and an alert is shown instead.
        EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
        assertEquals(1, denied.size());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void sendErrorReachesRetValManager() throws Throwable {
        // send-error reaches RetValManager.sendError, which logs the message with Log.e under that
        // tag, where ShadowLog captures it.
        launch().send$Mnerror.apply1("lost");
        assertEquals("lost", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    }

    @Test
    public void moduleMethodsReachTheFormAndCheckSymbols() throws Throwable {
        Google_Translate screen = launch();
        // With one argument the lookup returns the bound object; with two, it returns the second
        // argument when the symbol is unbound.
        assertSame(screen.Web_Viewer1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Web_Viewer1")));
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Missing"), "none"));
        // A string is not a symbol, so the call fails with Kawa's WrongType before any lookup.
        assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Web_Viewer1"));
    }

    @Test
    public void matchAcceptsTheArgumentsThatApplyTakes() throws Throwable {
        Google_Translate screen = launch();
        // The screen's module methods share this one module frame, which tells them apart by
        // selector.
        ModuleBody frame = screen.dispatchEvent.module;
        CallContext context = CallContext.getInstance();
        Object[] none = new Object[0];
        // match4 returns 0 when it accepts the call and stores the four values in context.value1
        // to value4; ModuleBody's default, NO_MATCH, is -1.
        assertEquals(0, frame.match4(screen.dispatchEvent, screen.AdMob_Interstitial1, "AdMob_Interstitial1", "AdLoaded", none, context));
        // apply4 with the stored values runs dispatchEvent and gives TRUE, because the bound
        // component handles AdLoaded.
        assertEquals(Boolean.TRUE, frame.apply4(screen.dispatchEvent, context.value1, context.value2, context.value3, context.value4));
        assertEquals(0, frame.match4(screen.dispatchGenericEvent, screen.AdMob_Interstitial1, "AdLoaded", Boolean.TRUE, none, context));
        assertEquals(0, frame.match1(screen.process$Mnexception, new RuntimeException("lost"), context));
        // Runs process-exception, which shows the runtime-error alert with the exception's
        // message.
        frame.apply1(screen.process$Mnexception, context.value1);
        assertEquals("lost", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void symbolAppendJoinsSymbolNames() {
        // Web_ and Viewer1 join into Web_Viewer1, the very same symbol object that string->symbol
        // gives for that name.
        assertSame(symbol("Web_Viewer1"), Google_Translate.symbolAppend(new Object[] {symbol("Web_"), symbol("Viewer1")}));
        // Every element must be a symbol; a string element fails with WrongType.
        assertThrows(WrongType.class, () -> Google_Translate.symbolAppend(new Object[] {symbol("Web_"), "Viewer1"}));
    }
}
