/*
 * Runs once per process before any activity. It calls the base App setup first, then initialises
 * the shared helper and image-loading utilities. Next it installs a chat manager adapter on the
 * chat singleton and registers the temp-file provider authority. Last, it calls init on each web
 * service with this application, before activities such as the ones shown reach those services
 * through getInstance().
 */
package com.belravel.parenteducation;

import com.avoscloud.chat.base.App;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.belravel.parenteducation.adapter.HmChatManagerAdapter;
import com.belravel.parenteducation.sys.AppHelper;
import com.belravel.parenteducation.util.ImageLoaderHelper;
import com.belravel.parenteducation.webapi.service.ApplyService;
import com.belravel.parenteducation.webapi.service.CheckonService;
import com.belravel.parenteducation.webapi.service.ChildApplyCaseWebService;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.service.IntegralStoreService;
import com.belravel.parenteducation.webapi.service.MyChildWebService;
import com.belravel.parenteducation.webapi.service.MySybscriptionWebService;
import com.belravel.parenteducation.webapi.service.SchoolNewsService;
import com.belravel.parenteducation.webapi.service.ScoreWebService;
import com.belravel.parenteducation.webapi.service.UserWebService;
import com.xp.image.helper.TempFileProvider;

public class ParentApplication extends App {
  @Override
  public void onCreate() {
    // Kept first so the base App setup is done before any of the helpers below are initialised.
    super.onCreate();
    AppHelper.init(this);
    ImageLoaderHelper.init(this);

    // ctx is inherited from App. The adapter is built after super.onCreate() and handed to the
    // ChatManager singleton, which keeps it for the whole process.
    HmChatManagerAdapter chatManagerAdapter = new HmChatManagerAdapter(ctx);
    ChatManager.getInstance().setChatManagerAdapter(chatManagerAdapter);

    TempFileProvider.init("com.belravel.parenteducation.provider.tempfile");

    // Each service receives the application context rather than an activity, so it can outlive any
    // single screen.
    UserWebService.init(this);
    ContactWebService.init(this);
    CheckonService.init(this);
    ChildApplyCaseWebService.init(this);
    MyChildWebService.init(this);
    MySybscriptionWebService.init(this);
    SchoolNewsService.init(this);
    ApplyService.init(this);
    IntegralStoreService.init(this);
    ScoreWebService.init(this);
  }
}
