/*
 * Robolectric tests walk the account screens end to end against ShopStandIn.server(). They cover
 * login, third-party login, both kinds of registration, password recovery, changing the login and
 * payment passwords, binding a phone and logging out, plus refusals and server faults. Members and
 * phones get random values so tests stay apart from each other and from the seed member "salamu".
 * The helpers drive screens as a user would: type sets text, tap waits out the app's tap guard,
 * next pops the Intent a screen started and builds that Activity. ShopStandIn.waitFor gives
 * replies time to arrive before each assertion.
 */
package com.i5d5.salamu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.View.Activity.FindPassWordActivity;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.ModifyPassActivity;
import com.i5d5.salamu.WD.View.Activity.PaymentPWActivity;
import com.i5d5.salamu.WD.View.Activity.RegisterPassActivity;
import com.i5d5.salamu.WD.View.Activity.RegisterPhoneActivity;
import com.i5d5.salamu.WD.View.Activity.UserSettingActivity;
import com.i5d5.salamu.WD.View.Activity.VerifyPhoneActicity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in and register, passwords and the phone, log out, against the shop server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class AccountTest {
    /**
     * Unseeded, so names and phones differ between runs and no test may depend on a particular
     * value.
     */
    private static final Random RANDOM = new Random();

    @BeforeClass
    public static void server() {
        ShopStandIn.server();
    }

    @Test
    public void logInFromTheMeTabAndSeeMyNameThere() {
        // The random suffix keeps this member distinct from members added by other tests and
        // earlier runs.
        String name = "j3_" + RANDOM.nextInt(1000000);
        ShopStandIn.server().addMember(name, "pw3333");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The me tab's 点击登录 starts LoginActivity. After a successful login the app returns to
        // MainActivity, whose me tab now lists the member's name.
        click(meTab(main), "点击登录");
        LoginActivity login = next(main, LoginActivity.class);
        logIn(login, name, "pw3333");
        MainActivity back = next(login, MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(meTab(back)).contains(name));
    }

    @Test
    public void logInWithQqWeChatAndWeibo() {
        assertEquals("本机QQ用户", thirdPartyLogIn(R.id.img_qq));
        assertEquals("本机QQ用户", thirdPartyLogIn(R.id.img_qq)); // the same member the second time
        assertEquals("本机微信用户", thirdPartyLogIn(R.id.img_wx));

        // Before any package is installed, img_wb only toasts an install prompt. Installing the
        // package named here in the shadow PackageManager lets the same button log in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.img_wb);
        assertEquals("请安装新浪微博", ShadowToast.getTextOfLatestToast());
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        assertEquals("本机微博用户", thirdPartyLogIn(R.id.img_wb));
    }

    @Test
    public void registerWithPhoneAndSmsCodeThenAPassword() {
        String phone = newPhone();
        RegisterPhoneActivity register = openRegister();
        type(register, R.id.edit_phone, phone);
        tap(register, R.id.btn_code);
        // The countdown label shows that the send succeeded. lastSmsCode then reads the code the
        // server recorded for this phone.
        ShopStandIn.waitFor(() -> text(register, R.id.btn_code).equals("60秒后重发"));
        assertEquals("60秒后重发", text(register, R.id.btn_code));
        type(register, R.id.edit_code, ShopStandIn.server().lastSmsCode(phone));
        tap(register, R.id.btn_next);

        RegisterPassActivity pass = next(register, RegisterPassActivity.class);
        type(pass, R.id.edit_pw, "phonepw5");
        type(pass, R.id.edit_pwtwo, "phonepw5");
        tap(pass, R.id.btn_register);
        LoginActivity login = next(pass, LoginActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        logIn(login, phone, "phonepw5");
        // Waits for the login reply to set the stored login state; the username saved is the phone
        // used to register.
        ShopStandIn.waitFor(prefs()::isLogin);
        assertEquals(phone, prefs().getUsername());
    }

    @Test
    public void registerWithNamePasswordAndEmail() {
        String name = "j6_" + RANDOM.nextInt(1000000);
        RegisterPhoneActivity register = openRegister();
        click(register.findViewById(R.id.tab_register), "用户名注册");
        registerName(register, name, "namepw6", "namepw6", name + "@example.com");
        LoginActivity login = next(register, LoginActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        logIn(login, name, "namepw6");
        ShopStandIn.waitFor(prefs()::isLogin);
        assertEquals(name, prefs().getUsername());
    }

    @Test
    public void recoverAForgottenPasswordByPhone() {
        String[] member = memberWithPhone();
        // Clearing preferences logs out locally, so recovery starts from a fresh LoginActivity.
        prefs().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.txt_forgetpw);
        FindPassWordActivity find = next(login, FindPassWordActivity.class);
        type(find, R.id.edit_phone, member[1]);
        String code = sendCode(find, member[1]);
        type(find, R.id.edit_code, code);
        tap(find, R.id.btn_next);
        // layout_pass becomes visible only after the code check succeeds.
        ShopStandIn.waitFor(() -> find.findViewById(R.id.layout_pass).getVisibility() == View.VISIBLE);
        type(find, R.id.edit_pw, "found77");
        type(find, R.id.edit_pwtwo, "found77");
        tap(find, R.id.btn_modify);
        ShopStandIn.waitFor(find::isFinishing);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

        assertLogsIn(member[0], "found77");
    }

    @Test
    public void aServerFaultWhileRecoveringAPasswordIsShownAndTheStepCanBeTakenAgain() {
        String[] member = memberWithPhone();
        prefs().clear();
        FindPassWordActivity find = Robolectric.buildActivity(FindPassWordActivity.class).setup().get();
        type(find, R.id.edit_phone, member[1]);
        type(find, R.id.edit_code, sendCode(find, member[1]));
        // While the runnable runs, the validation call fails. The screen must show SERVER_FAULT
        // and keep the code step; the retry outside failing then passes.
        ShopStandIn.failing("connect/validate_captcha_pwd", () -> assertServerFault(find, R.id.btn_next));
        assertEquals(View.GONE, find.findViewById(R.id.layout_pass).getVisibility());
        tap(find, R.id.btn_next);
        ShopStandIn.waitFor(() -> find.findViewById(R.id.layout_pass).getVisibility() == View.VISIBLE);

        type(find, R.id.edit_pw, "found88");
        type(find, R.id.edit_pwtwo, "found88");
        ShopStandIn.failing("connect/find_password_app", () -> assertServerFault(find, R.id.btn_modify));
        // A failed save must not close the screen. The retry then succeeds, and the new password
        // logs in.
        assertFalse(find.isFinishing());
        tap(find, R.id.btn_modify);
        ShopStandIn.waitFor(find::isFinishing);
        assertLogsIn(member[0], "found88");
    }

    @Test
    public void leavingThePhoneStepBeforeItsCodeIsCheckedEndsQuietly() {
        String phone = newPhone();
        ActivityController<RegisterPhoneActivity> screen = Robolectric.buildActivity(RegisterPhoneActivity.class).setup();
        RegisterPhoneActivity register = screen.get();
        type(register, R.id.edit_phone, phone);
        tap(register, R.id.btn_code);
        ShopStandIn.waitFor(() -> ShopStandIn.server().lastSmsCode(phone) != null);
        type(register, R.id.edit_code, ShopStandIn.server().lastSmsCode(phone));
        tap(register, R.id.btn_next);
        // The screen is destroyed while its code check is still pending.
        screen.pause().stop().destroy();
        ShopStandIn.waitFor(() -> false); // the check's answer comes after the screen has gone
        // A started Activity here would mean the late reply still acted on the destroyed screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void changeTheLoginPassword() {
        String[] member = memberWithPhone();
        UserSettingActivity settings = openSettings();
        // Settings loads the bound phone asynchronously, so the test waits for it before tapping.
        ShopStandIn.waitFor(() -> text(settings, R.id.txt_phone).equals(member[1]));
        tap(settings, R.id.layout_loginpw);
        ModifyPassActivity modify = next(settings, ModifyPassActivity.class);
        assertEquals(member[1], text(modify, R.id.txt_phone));
        type(modify, R.id.edit_code, sendCode(modify, member[1]));
        tap(modify, R.id.btn_verify);
        ShopStandIn.waitFor(() -> modify.findViewById(R.id.layout_pass).getVisibility() == View.VISIBLE);
        type(modify, R.id.edit_pw, "changed45");
        type(modify, R.id.edit_pwtwo, "changed45");
        tap(modify, R.id.btn_modify);
        ShopStandIn.waitFor(modify::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        assertLogsIn(member[0], "changed45");
    }

    @Test
    public void bindThePhone() {
        ShopStandIn.logIn();
        UserSettingActivity settings = openSettings();
        assertEquals("未绑定", text(settings, R.id.txt_phone));
        tap(settings, R.id.layout_ph);
        // peek leaves the Intent queued for next(), while keeping it so the bind result can be fed
        // back to settings through receiveResult.
        Intent asked = shadowOf(settings).peekNextStartedActivity();
        VerifyPhoneActicity verify = next(settings, VerifyPhoneActicity.class);
        String phone = bindPhone(verify);
        assertEquals("手机绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding finishes with RESULT_OK. Once settings receives that, it reloads and shows the
        // new phone.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        shadowOf(settings).receiveResult(asked, Activity.RESULT_OK, null);
        ShopStandIn.waitFor(() -> text(settings, R.id.txt_phone).equals(phone));
        assertEquals(phone, text(settings, R.id.txt_phone));
    }

    @Test
    public void setThePaymentPassword() {
        String[] member = memberWithPhone();
        UserSettingActivity settings = openSettings();
        ShopStandIn.waitFor(() -> text(settings, R.id.txt_phone).equals(member[1]));
        // txt_payment is visible before the payment password is set, and gone on a freshly built
        // settings screen afterwards.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.txt_payment).getVisibility());
        tap(settings, R.id.layout_zpw);
        PaymentPWActivity payment = next(settings, PaymentPWActivity.class);
        type(payment, R.id.edit_code, sendCode(payment, member[1]));
        tap(payment, R.id.btn_verify);
        ShopStandIn.waitFor(() -> payment.findViewById(R.id.layout_pass).getVisibility() == View.VISIBLE);
        type(payment, R.id.edit_pw, "474747");
        type(payment, R.id.edit_pwtwo, "474747");
        tap(payment, R.id.btn_modify);
        ShopStandIn.waitFor(payment::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

        UserSettingActivity again = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        ShopStandIn.waitFor(() -> again.findViewById(R.id.txt_payment).getVisibility() == View.GONE);
        assertEquals(View.GONE, again.findViewById(R.id.txt_payment).getVisibility());
    }

    @Test
    public void logOut() {
        String name = ShopStandIn.logIn();
        UserSettingActivity settings = openSettings();
        assertEquals(name, text(settings, R.id.txt_username));
        // 退出登录 is found by its text anywhere in the content view and clicked.
        click(settings.findViewById(android.R.id.content), "退出登录");
        MainActivity main = next(settings, MainActivity.class);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isLogin());
        assertTrue(Screens.texts(meTab(main)).contains("点击登录"));
    }

    @Test
    public void logInRefusesAWrongPasswordAndEmptyFields() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // salamu is the seed member, so only the password is wrong here.
        logIn(login, "salamu", "wrong-password");
        ShopStandIn.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Empty fields are refused with an immediate toast and no server wait. Clearing the
        // password field then leaves btn_login disabled.
        logIn(login, "", "123456");
        assertEquals("用户名密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_lpassword, "");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void registrationRefusesTakenPhonesWrongCodesMismatchedPasswordsAndTakenNames() {
        RegisterPhoneActivity register = openRegister();
        type(register, R.id.edit_phone, "13800000001"); // the seed member's phone
        tap(register, R.id.btn_code);
        // The seed phone is refused as soon as a code is requested.
        ShopStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前手机号已被注册，请更换其他号码", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        type(register, R.id.edit_phone, phone);
        String code = sendCode(register, phone);
        // wrong(code) keeps the six-digit shape but never matches the real code.
        type(register, R.id.edit_code, wrong(code));
        tap(register, R.id.btn_next);
        ShopStandIn.waitFor(() -> "动态码错误或已过期，重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("动态码错误或已过期，重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());

        type(register, R.id.edit_code, code);
        tap(register, R.id.btn_next);
        RegisterPassActivity pass = next(register, RegisterPassActivity.class);
        type(pass, R.id.edit_pw, "abc123");
        type(pass, R.id.edit_pwtwo, "abc124");
        tap(pass, R.id.btn_register);
        // Mismatched passwords are refused before any request, with no wait, and edit_pw is
        // cleared.
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(pass, R.id.edit_pw));

        click(register.findViewById(R.id.tab_register), "用户名注册");
        // salamu is taken, and the second attempt has mismatched passwords; neither starts another
        // screen.
        registerName(register, "salamu", "pw1234", "pw1234", "taken@example.com");
        assertEquals("该用户名已被注册", ShadowToast.getTextOfLatestToast());
        registerName(register, "fresh_" + RANDOM.nextInt(1000000), "pw1234", "pw9999", "fresh@example.com");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void passwordAndPhoneStepsRefuseWrongCodesAndMismatchedPasswords() {
        // without a bound phone, changing the login password binds one first, then goes on to the change
        ShopStandIn.logIn();
        UserSettingActivity settings = openSettings();
        tap(settings, R.id.layout_loginpw);
        VerifyPhoneActicity verify = next(settings, VerifyPhoneActicity.class);
        String phone = newPhone();
        type(verify, R.id.edit_phone, phone);
        String code = sendCode(verify, phone);
        type(verify, R.id.edit_code, wrong(code));
        tap(verify, R.id.btn_verify);
        ShopStandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code on the bind screen clears edit_code.
        assertEquals("", text(verify, R.id.edit_code));
        type(verify, R.id.edit_code, code);
        tap(verify, R.id.btn_verify);
        // The correct code binds the phone and goes straight on to ModifyPassActivity, which shows
        // that phone.
        ModifyPassActivity modify = next(verify, ModifyPassActivity.class);
        assertEquals(phone, text(modify, R.id.txt_phone));

        String modifyCode = sendCode(modify, phone);
        type(modify, R.id.edit_code, wrong(modifyCode));
        tap(modify, R.id.btn_verify);
        ShopStandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, modify.findViewById(R.id.layout_pass).getVisibility());
        type(modify, R.id.edit_code, modifyCode);
        tap(modify, R.id.btn_verify);
        ShopStandIn.waitFor(() -> modify.findViewById(R.id.layout_pass).getVisibility() == View.VISIBLE);
        type(modify, R.id.edit_pw, "one111");
        type(modify, R.id.edit_pwtwo, "two222");
        tap(modify, R.id.btn_modify);
        // The mismatch is refused without a wait, in the same wording FindPassWordActivity uses,
        // and the screen stays open.
        assertEquals("俩次密码输入不一致哦！", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());

        // finding a password: an unknown phone, then a wrong code
        FindPassWordActivity find = Robolectric.buildActivity(FindPassWordActivity.class).setup().get();
        // A fresh random phone is unregistered, so asking for a recovery code is refused.
        type(find, R.id.edit_phone, newPhone());
        tap(find, R.id.btn_code);
        ShopStandIn.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        type(find, R.id.edit_phone, phone);
        String findCode = sendCode(find, phone);
        type(find, R.id.edit_code, wrong(findCode));
        tap(find, R.id.btn_next);
        ShopStandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, find.findViewById(R.id.layout_pass).getVisibility());

        // the payment password: a wrong code keeps the code step
        PaymentPWActivity payment = Robolectric.buildActivity(PaymentPWActivity.class).setup().get();
        // sendCode reads the code the server recorded for the phone bound earlier in this test.
        String payCode = sendCode(payment, phone);
        type(payment, R.id.edit_code, wrong(payCode));
        tap(payment, R.id.btn_verify);
        ShopStandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, payment.findViewById(R.id.layout_pass).getVisibility());
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    private static SPUtils prefs() {
        // Each call wraps the test application in a new SPUtils. Tests use it to read or clear the
        // app's login state.
        return new SPUtils(RuntimeEnvironment.getApplication());
    }

    private static String newPhone() {
        // "139" followed by eight zero-padded digits: nextInt 42 gives 13900000042, eleven digits
        // in all.
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    private static String wrong(String code) {
        // Any code other than 000000 gets 000000, and 000000 gets 111111, so the result always
        // differs from the code given.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap as a user makes it, a moment after the last one (the app ignores a second tap within a second). */
    private static void tap(Activity activity, int id) {
        pause();
        activity.findViewById(id).performClick();
    }

    private static void click(View view, String text) {
        pause();
        Screens.click(view, text);
    }

    /** A second passes, and screens started so far are left behind: next() reads what the coming tap starts. */
    private static void pause() {
        // Advancing the main looper one second clears the app's tap guard. Each
        // getNextStartedActivity call pops one queued Intent, and idling between pops runs
        // whatever those starts posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** A tap on a step whose call the stand-in fails: the server's fault is shown to the user. */
    private static void assertServerFault(Activity screen, int button) {
        // Resetting toasts first makes the wait end on this tap's toast rather than an earlier
        // one.
        ShadowToast.reset();
        tap(screen, button);
        ShopStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(ShopStandIn.SERVER_FAULT, ShadowToast.getTextOfLatestToast());
    }

    private static View meTab(MainActivity main) {
        tap(main, R.id.rb_my);
        // Assumes the fourth fragment the manager holds is the one rb_my shows. Its root view is
        // returned for text searches and clicks.
        return main.getSupportFragmentManager().getFragments().get(3).getView();
    }

    /** The Activity the app started from this one, once it has started it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        ShopStandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // When nothing was started, the popped Intent is null; the error then carries the last
        // toast, which usually says why.
        if (intent == null) throw new AssertionError("nothing started; last toast: " + ShadowToast.getTextOfLatestToast());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the Activity from the app's own Intent hands it the extras the app set.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void logIn(LoginActivity login, String name, String password) {
        type(login, R.id.edit_lusername, name);
        type(login, R.id.edit_lpassword, password);
        tap(login, R.id.btn_login);
    }

    private static void assertLogsIn(String name, String password) {
        // Preferences are cleared first so isLogin can only turn true through this login.
        prefs().clear();
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), name, password);
        ShopStandIn.waitFor(prefs()::isLogin);
        assertTrue(prefs().isLogin());
    }

    private static String thirdPartyLogIn(int button) {
        // Starting logged out means the returned username comes from this third-party login.
        prefs().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, button);
        next(login, MainActivity.class);
        assertTrue(prefs().isLogin());
        return prefs().getUsername();
    }

    private static RegisterPhoneActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.txt_register);
        return next(login, RegisterPhoneActivity.class);
    }

    private static void registerName(RegisterPhoneActivity register, String name, String password, String again, String email) {
        // Resetting toasts lets the wait stop at the first toast this submit produces, whether
        // success or refusal.
        ShadowToast.reset();
        type(register, R.id.edit_name, name);
        type(register, R.id.edit_pw, password);
        type(register, R.id.edit_pwtwo, again);
        type(register, R.id.edit_email, email);
        tap(register, R.id.btn_register);
        ShopStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Taps the screen's 获取验证码 and reads the code the stand-in sent to the phone. */
    private static String sendCode(Activity screen, String phone) {
        ShadowToast.reset();
        tap(screen, R.id.btn_code);
        // RegisterPhoneActivity may also end the wait without a toast, once the server holds a
        // code for the phone. The other screens need a toast to end it.
        ShopStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || screen instanceof RegisterPhoneActivity
                && ShopStandIn.server().lastSmsCode(phone) != null);
        String code = ShopStandIn.server().lastSmsCode(phone);
        // No recorded code means the send was refused; the error shows the toast text.
        if (code == null) throw new AssertionError("no code sent: " + ShadowToast.getTextOfLatestToast());
        return code;
    }

    private static String bindPhone(VerifyPhoneActicity verify) {
        String phone = newPhone();
        type(verify, R.id.edit_phone, phone);
        type(verify, R.id.edit_code, sendCode(verify, phone));
        tap(verify, R.id.btn_verify);
        // The bind screen finishing marks the phone as bound on the server.
        ShopStandIn.waitFor(verify::isFinishing);
        return phone;
    }

    /** A new member, logged in, whose phone is bound through the bind screen: {name, phone}. */
    private static String[] memberWithPhone() {
        String name = ShopStandIn.logIn();
        return new String[]{name, bindPhone(Robolectric.buildActivity(VerifyPhoneActicity.class).setup().get())};
    }

    private static UserSettingActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settings is reached through the me tab's txt_mysetup, as a user would reach it.
        meTab(main);
        tap(main, R.id.txt_mysetup);
        return next(main, UserSettingActivity.class);
    }
}
