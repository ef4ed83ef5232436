/*
 * Defines one App Inventor screen that shows a web viewer and loads an interstitial ad, then shows
 * the ad once it has loaded. run(CallContext) records the form properties, components and event
 * handlers. In the REPL it applies them to the live runtime at once; otherwise it queues them in
 * four cons lists. $define() then calls run(), registers the queued events, builds each component
 * by reflection, evaluates global-variable thunks, forces the after-creation promises, runs the
 * property thunks and calls Initialize on each component. Later, dispatchEvent and
 * dispatchGenericEvent look handlers up by symbol in the form environment and apply them. Every
 * ModuleMethod field reaches its Java method through Google_TranslateFrame by selector number.
 */
package io.zaldatec.ammusicworld123.STARBROWSER;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class Google_Translate extends Form implements Runnable {
    /**
     * Set to null by run(CallContext) and to this instance by $define() only after run() returns,
     * so code reading it during run sees null.
     */
    public static Google_Translate Google_Translate;
    /**
     * These static thunks are assigned in the constructor, so they stay null until an instance
     * exists, and each new instance overwrites them.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod formSetupThunk = null;
    static ModuleMethod webViewerReplThunk = null;
    static ModuleMethod webViewerQueuedThunk = null;
    static ModuleMethod adMobReplThunk = null;
    static ModuleMethod adMobQueuedThunk = null;
    /**
     * The symbols are created through readResolve, which returns the shared interned symbol, so
     * the keys used in the environments match the symbols the runtime builds from the same names.
     */
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchGenericEventSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol sendErrorSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final SimpleSymbol getSimpleNameSymbol;
    static final SimpleSymbol adLoadedSymbol;
    static final SimpleSymbol adMobAdLoadedSymbol;
    static final SimpleSymbol showInterstitialAdSymbol;
    static final FString adMobQueuedClassName;
    static final SimpleSymbol adUnitIdSymbol;
    static final FString adMobReplClassName;
    static final FString webViewerQueuedClassName;
    static final SimpleSymbol homeUrlSymbol;
    static final SimpleSymbol webViewer1Symbol;
    static final FString webViewerReplClassName;
    static final SimpleSymbol initializeSymbol;
    static final SimpleSymbol initializeFormSymbol;
    static final SimpleSymbol loadAdSymbol;
    static final SimpleSymbol adMobInterstitial1Symbol;
    static final SimpleSymbol titleVisibleSymbol;
    static final SimpleSymbol titleSymbol;
    static final SimpleSymbol showOptionsMenuSymbol;
    static final SimpleSymbol booleanSymbol;
    static final SimpleSymbol showListsAsJsonSymbol;
    static final SimpleSymbol receiveSharedTextSymbol;
    static final SimpleSymbol numberSymbol;
    /**
     * Passed as the MinSdk property value with "number" coercion in both the REPL branch of run
     * and formSetup.
     */
    static final IntNum minSdkValue;
    static final SimpleSymbol minSdkSymbol;
    static final SimpleSymbol appNameSymbol;
    static final SimpleSymbol textSymbol;
    static final SimpleSymbol appIdSymbol;
    static final SimpleSymbol nullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol formSymbol;
    public Boolean $Stdebug$Mnform$St;
    public AdMobInterstitial AdMob_Interstitial1;
    public WebViewer Web_Viewer1;
    /**
     * Holds one list4 of container, type, name and init thunk per component, newest first; $define
     * reverses it before use.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Holds one (component . event) pair per handler, newest first; $define walks it without
     * reversing.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Holds promises, newest first; $define reverses them and forces them after the components and
     * global variables exist.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Holds one list2 of symbol and value thunk per global variable; $define reverses it and binds
     * each result in global$Mnvar$Mnenvironment.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Each field below wraps a selector number that Google_TranslateFrame switches on, so a number
     * here and its case there must change together.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Google_Translate$Initialize;
    public final ModuleMethod AdMob_Interstitial1$AdLoaded;

    static {
        try {
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            adLoadedSymbol = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
            adMobAdLoadedSymbol = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1$AdLoaded").readResolve();
            showInterstitialAdSymbol = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
            adMobQueuedClassName = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            adUnitIdSymbol = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            adMobReplClassName = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            webViewerQueuedClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
            homeUrlSymbol = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            webViewerReplClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
            initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            initializeFormSymbol = (SimpleSymbol) new SimpleSymbol("Google_Translate$Initialize").readResolve();
            loadAdSymbol = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            adMobInterstitial1Symbol = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
            titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            showOptionsMenuSymbol = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
            booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            showListsAsJsonSymbol = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
            receiveSharedTextSymbol = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            minSdkValue = IntNum.make(20);
            minSdkSymbol = (SimpleSymbol) new SimpleSymbol("MinSdk").readResolve();
            appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            formSymbol = (SimpleSymbol) new SimpleSymbol("Google_Translate").readResolve();
        } catch (Throwable undeclared) {
            // Any failure while building the symbols propagates unchanged from the class
            // initializer.
            throw rethrow(undeclared);
        }
    }

    /**
     * Resets the environments and queues before registering anything, so repeated runs start from
     * empty lists. Every registration below chooses between the live REPL path and the queued path
     * on the same flag. On the REPL path, results of the property and component calls are written
     * to the caller's consumer.
     */
    public final void run(CallContext context) {
        Consumer result = context.consumer;
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the form symbol, and the global one gets
        // "-global-vars" appended to that name, for example "Google_Translate-global-vars".
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formSymbol));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formSymbol), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        Google_Translate = null;
        form$Mnname$Mnsymbol = formSymbol;
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // In the REPL the form properties are set right away; the same eight calls exist in
        // formSetup for the queued path.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formSymbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
            runtime.setAndCoerceProperty$Ex(formSymbol, appNameSymbol, "STARBROWSER", textSymbol);
            runtime.setAndCoerceProperty$Ex(formSymbol, minSdkSymbol, minSdkValue, numberSymbol);
            runtime.setAndCoerceProperty$Ex(formSymbol, receiveSharedTextSymbol, "none", textSymbol);
            runtime.setAndCoerceProperty$Ex(formSymbol, showListsAsJsonSymbol, Boolean.TRUE, booleanSymbol);
            runtime.setAndCoerceProperty$Ex(formSymbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
            runtime.setAndCoerceProperty$Ex(formSymbol, titleSymbol, "Google Translate", textSymbol);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol), result);
        } else {
            // Wraps formSetupThunk in a promise, so the properties are set only when $define
            // forces it after components and globals exist.
            addToFormDoAfterCreation(new Promise(formSetupThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Binds the handler by symbol in the form environment, where lookupHandler finds it
            // when the form raises Initialize.
            runtime.addToCurrentFormEnvironment(initializeFormSymbol, Google_Translate$Initialize);
        } else {
            addToFormEnvironment(initializeFormSymbol, Google_Translate$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Google_Translate", "Initialize");
        } else {
            // Queues the (form . Initialize) pair for $define to register with EventDispatcher.
            addToEvents(formSymbol, initializeSymbol);
        }
        // Each component gets two thunks that set the same property value, the Repl one for the
        // REPL and the Queued one for $define(), so a property change has to be made in both.
        Web_Viewer1 = null;
        // In the REPL the component is created and its property thunk applied through the runtime
        // immediately.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, webViewerReplClassName, webViewer1Symbol, webViewerReplThunk), result);
        } else {
            // The container is the form symbol, and $define binds the form under that symbol
            // before it creates components, so the container lookup resolves to this form.
            addToComponents(formSymbol, webViewerQueuedClassName, webViewer1Symbol, webViewerQueuedThunk);
        }
        AdMob_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, adMobReplClassName, adMobInterstitial1Symbol, adMobReplThunk), result);
        } else {
            addToComponents(formSymbol, adMobQueuedClassName, adMobInterstitial1Symbol, adMobQueuedThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(adMobAdLoadedSymbol, AdMob_Interstitial1$AdLoaded);
        } else {
            addToFormEnvironment(adMobAdLoadedSymbol, AdMob_Interstitial1$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AdMob_Interstitial1", "AdLoaded");
        } else {
            // Added after the Initialize pair, so it sits first in events$Mnto$Mnregister and is
            // registered first.
            addToEvents(adMobInterstitial1Symbol, adLoadedSymbol);
        }
        // Runs after all registrations so the runtime starts with the full set of components and
        // handlers.
        runtime.initRuntime();
    }

    /**
     * Runs from the after-creation promise on the non-REPL path; the same values appear in the
     * REPL branch of run, and the last call's result is the return value.
     */
    static Object formSetup() {
        runtime.setAndCoerceProperty$Ex(formSymbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
        runtime.setAndCoerceProperty$Ex(formSymbol, appNameSymbol, "STARBROWSER", textSymbol);
        runtime.setAndCoerceProperty$Ex(formSymbol, minSdkSymbol, minSdkValue, numberSymbol);
        runtime.setAndCoerceProperty$Ex(formSymbol, receiveSharedTextSymbol, "none", textSymbol);
        runtime.setAndCoerceProperty$Ex(formSymbol, showListsAsJsonSymbol, Boolean.TRUE, booleanSymbol);
        runtime.setAndCoerceProperty$Ex(formSymbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
        runtime.setAndCoerceProperty$Ex(formSymbol, titleSymbol, "Google Translate", textSymbol);
        return runtime.setAndCoerceProperty$Ex(formSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol);
    }

    /**
     * Handler for the form's Initialize event; it makes this the current form, then calls LoadAd
     * on the interstitial with no arguments. When the component later raises AdLoaded, the handler
     * below shows the ad.
     */
    public Object Google_Translate$Initialize() {
        runtime.setThisForm();
        return runtime.callComponentMethod(adMobInterstitial1Symbol, loadAdSymbol, LList.Empty, LList.Empty);
    }

    /**
     * Property thunk for the web viewer on the REPL path; the queued twin below sets the same
     * HomeUrl.
     */
    static Object webViewerReplHomeUrl() {
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://translate.google.com/", textSymbol);
    }

    static Object webViewerQueuedHomeUrl() {
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://translate.google.com/", textSymbol);
    }

    /**
     * Property thunk for the interstitial's AdUnitID on the REPL path; the queued twin below must
     * set the same value.
     */
    static Object adMobReplUnitId() {
        return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, adUnitIdSymbol, "YOUR_AD_UNIT_ID", textSymbol);
    }

    static Object adMobQueuedUnitId() {
        return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, adUnitIdSymbol, "YOUR_AD_UNIT_ID", textSymbol);
    }

    /**
     * AdLoaded handler: it shows the interstitial as soon as loading finishes, so every successful
     * load leads to a display.
     */
    public Object AdMob_Interstitial1$AdLoaded() {
        runtime.setThisForm();
        return runtime.callComponentMethod(adMobInterstitial1Symbol, showInterstitialAdSymbol, LList.Empty, LList.Empty);
    }

    /**
     * dispatchGenericEvent uses this to build handler names; for example, a WebViewer raising
     * PageLoaded yields "any$WebViewer$PageLoaded". A null argument raises NullPointerException.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
    }

    /**
     * The message is formatted before the binding is stored, so a failure in formatting leaves the
     * environment unchanged.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
        form$Mnenvironment.put(name, object);
    }

    /**
     * Returns the bound value or the given default; the one-argument overload passes
     * Boolean.FALSE, which callers test as "not found".
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // Only look the name up when the environment has been created
        return form$Mnenvironment != null && form$Mnenvironment.isBound(name)
                ? form$Mnenvironment.get(name) : defaultValue;
    }

    /**
     * Requires run to have created form$Mnenvironment first.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, object));
        global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Prepends, so the newest pair comes first; $define registers in that order.
     */
    public void addToEvents(Object componentName, Object eventName) {
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    /**
     * Prepends; $define reverses the list, so components are created in the order they were added,
     * Web_Viewer1 before AdMob_Interstitial1.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName,
                initThunk), components$Mnto$Mncreate);
    }

    /**
     * Prepends a (var thunk) list; the thunk is applied with no arguments in $define.
     */
    public void addToGlobalVars(Object var, Object valThunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes null through unchanged; otherwise it sends the error's string form to RetValManager.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Calls the exception's getMessage through Kawa's named-part lookup, then shows an alert. The
     * title is the YailRuntimeError type or "Runtime Error", with an "End Application" button. A
     * failure inside is rethrown.
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
            RuntimeErrorAlert.alert(this,
                    message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
        SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
        boolean handled;
        if (isBoundInFormEnvironment(registeredSymbol)) {
            // Compares references, so a different component under the same name is ignored.
            if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // The argument array becomes a Scheme list from index 0 and is spread as the
                    // handler's parameters.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (PermissionException exception) {
                    exception.printStackTrace();
                    // The form's own PermissionNeeded failure goes to the error alert; any other
                    // permission failure raises PermissionDenied with the permission the exception
                    // names.
                    if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(exception);
                    } else {
                        PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                    }
                    handled = false;
                } catch (Throwable exception) {
                    androidLogForm(exception.getMessage());
                    exception.printStackTrace();
                    processException(exception);
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            // Unregistering stops further events for this name from reaching the form.
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            handled = false;
        }
        return handled;
    }

    @Override
    public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(
                strings.stringAppend("any$", getSimpleName(componentObject), "$", eventName));
        Object handler = lookupInFormEnvironment(handlerSymbol);
        if (handler != Boolean.FALSE) {
            try {
                Scheme.apply.apply2(handler,
                        lists.cons(componentObject,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException exception) {
                exception.printStackTrace();
                if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(exception);
                } else {
                    PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                }
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    /**
     * Null names stay null on their way to makeFullEventName; the resulting symbol is looked up
     * with Boolean.FALSE as the default.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
                componentName == null ? null : componentName.toString(),
                eventName == null ? null : eventName.toString())));
    }

    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure in run is logged and alerted, but definition continues with whatever
                // was queued before the failure.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            Google_Translate = this;
            // Must precede component creation, since each queued component names the form symbol
            // as its container.
            addToFormEnvironment(formSymbol, this);
            Pair eventPair;
            // Each element must be a Pair; anything else raises WrongType instead of
            // ClassCastException.
            for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object eventInfo = eventPair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this,
                        componentName == null ? null : componentName.toString(),
                        eventName == null ? null : eventName.toString());
            }
            try {
                // Reversed once into declaration order and reused by the three component loops
                // below.
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Queues *the-null-value*, whose thunk returns null, so the symbol is bound to
                // null in the global environment by the loop below.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                // Create every component and bind it in the form environment
                Pair componentPair;
                for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
                    try {
                        componentPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = componentPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // An unbound container name gives Boolean.FALSE, which is then passed to the
                    // constructor.
                    Object componentContainer = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs the class named by componentType with the container
                    // as its single constructor argument.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // Stores the new object in the field whose name is the component symbol, for
                    // example Web_Viewer1, so field names must match the component symbols.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, componentObject);
                }
                LList globalVars = lists.reverse(global$Mnvars$Mnto$Mncreate);
                Pair varPair;
                for (Object rest = globalVars; rest != LList.Empty; rest = varPair.getCdr()) {
                    try {
                        varPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object varVal = varPair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // Each value thunk is called with no arguments, and its result is bound under
                    // the variable's symbol.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
                }
                Pair thunkPair;
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    // Forcing the promise runs formSetup here, after components and globals exist.
                    misc.force(thunkPair.getCar());
                }
                // Run the property initializers of each component
                Pair initPair;
                for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
                    try {
                        initPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = initPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // A thunk of Boolean.FALSE means the component has no properties to set.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                Pair initializePair;
                for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr()) {
                    try {
                        initializePair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = initializePair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    // Reads each component back from its field and calls its Initialize, in
                    // creation order.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
                return;
            } catch (YailRuntimeError exception) {
                // Only YailRuntimeError is alerted here, and the remaining steps are skipped;
                // other throwables reach the outer catch and are rethrown.
                processException(exception);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Converts each symbol to its name, concatenates them in argument order and interns the
     * result; for example, Web_Viewer1 and HomeUrl give the symbol Web_Viewer1HomeUrl. A
     * non-symbol argument raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] symbolArgs) {
        try {
            LList names = LList.Empty;
            Object rest = LList.makeList(symbolArgs, 0);
            while (rest != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                rest = pair.getCdr();
                Object car = pair.getCar();
                Symbol symbol;
                try {
                    symbol = (Symbol) car;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "symbol->string", 1, car);
                }
                // Built in reverse by prepending, then put back in order by reverseInPlace before
                // appending.
                names = Pair.make(misc.symbol$To$String(symbol), names);
            }
            Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
            CharSequence sequence;
            try {
                sequence = (CharSequence) joined;
            } catch (ClassCastException e) {
                throw new WrongType(e, "string->symbol", 1, joined);
            }
            return misc.string$To$Symbol(sequence);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Value of the *the-null-value* global, queued by $define.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * The frame's form field is set before any ModuleMethod is created, so every selector the
     * frame dispatches reaches this instance.
     */
    public Google_Translate() {
        ModuleInfo.register(this);
        Google_TranslateFrame frame = new Google_TranslateFrame();
        frame.form = this;
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
        send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
        nullValueThunk = new ModuleMethod(frame, 17, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime6814096064638339911.scm:615");
        $define = new ModuleMethod(frame, 18, "$define", 0);
        formSetupThunk = new ModuleMethod(frame, 19, null, 0);
        Google_Translate$Initialize = new ModuleMethod(frame, 20, initializeFormSymbol, 0);
        webViewerReplThunk = new ModuleMethod(frame, 21, null, 0);
        webViewerQueuedThunk = new ModuleMethod(frame, 22, null, 0);
        adMobReplThunk = new ModuleMethod(frame, 23, null, 0);
        adMobQueuedThunk = new ModuleMethod(frame, 24, null, 0);
        AdMob_Interstitial1$AdLoaded = new ModuleMethod(frame, 25, adMobAdLoadedSymbol, 0);
    }

    /**
     * Callers test the result against Boolean.FALSE to detect a missing binding.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(instance);
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }
        ModuleBody.runCleanup(instance, failure, consumer);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through unwrapped; the
        // declared return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
