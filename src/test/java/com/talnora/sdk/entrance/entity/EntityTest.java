/*
 * Unit tests for two entity classes: EfunBindPhoneEntity through the three constructors used here,
 * and EfunPushEntity through one nested builder per push action. Each test checks that the values
 * passed to a constructor or builder come back from the getters. It also checks that fields never
 * set keep null, false or 0.
 */
package com.talnora.sdk.entrance.entity;

import static org.junit.Assert.*;

import com.talnora.google.base.EfunFirebaseCallback;
import com.talnora.os.sdk.phone.OnEfunBindPhoneStateCallback;
import com.talnora.sdk.callback.EfunBindCallback;
import com.talnora.sdk.entrance.constant.EfunLanguageEnum;

import org.junit.Test;

public class EntityTest {

	@Test
	public void bindPhoneConstructors() {
		// The two-string form must be a bind request: type BIND_PHONE_TYPE_BIND, role and server
		// set, user and callback null.
		EfunBindPhoneEntity bind = new EfunBindPhoneEntity("r1", "s1");
		assertEquals(EfunBindPhoneEntity.BIND_PHONE_TYPE_BIND, bind.getBindPhoneType());
		assertEquals("r1", bind.getRoleId());
		assertEquals("s1", bind.getServerCode());
		assertNull(bind.getUserId());
		assertNull(bind.getEfunBindCallback());

		// An empty anonymous body compiles only because EfunBindCallback declares no abstract
		// method.
		EfunBindCallback cb = new EfunBindCallback() { };
		// The four-argument form must return the type exactly as passed, 7 here, and the same
		// callback instance.
		EfunBindPhoneEntity typed = new EfunBindPhoneEntity(7, "r2", "s2", cb);
		assertEquals(7, typed.getBindPhoneType());
		assertSame(cb, typed.getEfunBindCallback());

		OnEfunBindPhoneStateCallback state = new OnEfunBindPhoneStateCallback() { };
		// A user id plus a state callback must make a check request, with role and server left
		// null.
		EfunBindPhoneEntity check = new EfunBindPhoneEntity("u3", state);
		assertEquals(EfunBindPhoneEntity.BIND_PHONE_TYPE_CHECK, check.getBindPhoneType());
		assertEquals("u3", check.getUserId());
		assertSame(state, check.getOnEfunBindPhoneStateCallback());
		assertNull(check.getRoleId());
		assertNull(check.getServerCode());
	}

	@Test
	public void pushBuilders() {
		// Each builder sets only its own fields. Getters for the other fields must give null,
		// false or 0, as getRoleId on the login entity shows.
		EfunPushEntity login = new EfunPushEntity.BuildLogin().setUserId("u").setStore("gp").build();
		assertEquals("u", login.getUserId());
		assertEquals("gp", login.getStore());
		assertNull(login.getRoleId());

		EfunPushEntity role = new EfunPushEntity.BuildLoginRole().setUserId("u").setServerCode("s").setRoleId("r").build();
		assertEquals("s", role.getServerCode());
		assertEquals("r", role.getRoleId());

		assertEquals(EfunLanguageEnum.th_TH, new EfunPushEntity.BuildLanguage().setLanguage(EfunLanguageEnum.th_TH).build().getFirebaseLanguage());

		EfunPushEntity group = new EfunPushEntity.BuildActiveGroup().setRoleId("r").setTopicName("t").build();
		assertEquals("t", group.getTopicName());
		assertEquals("r", group.getRoleId());

		EfunFirebaseCallback cb = new EfunFirebaseCallback() { };
		// A global trigger carries no server or guild. Its server code must be null and its quit
		// flag false.
		EfunPushEntity global = new EfunPushEntity.BuildTriggerGlobal().setNoticeState(true).setCallback(cb).build();
		assertTrue(global.getNoticeState());
		assertSame(cb, global.getCallback());
		assertNull(global.getServerCode());
		assertFalse(global.getQuitGuild());

		EfunPushEntity guild = new EfunPushEntity.BuildPushTriggerGuild().setGuildId("g").setServerCode("s").build();
		assertEquals("g", guild.getGuildId());
		assertEquals("s", guild.getServerCode());
		assertFalse(guild.getQuitGuild());
		assertFalse(guild.getNoticeState());
		// A new builder given only setQuitGuild(true) shows that the flag is carried on its own,
		// without guild or server.
		assertTrue(new EfunPushEntity.BuildPushTriggerGuild().setQuitGuild(true).build().getQuitGuild());

		EfunPushEntity local = new EfunPushEntity.BuildPushScheduleLocal().setKey("k").setTitle("t").setBody("b")
				.setWaitTime(60).setRoleId("r").build();
		assertEquals("k", local.getKey());
		assertEquals("t", local.getTitle());
		assertEquals("b", local.getBody());
		assertEquals(60, local.getWaitTime());
		assertEquals("r", local.getRoleId());
		assertNull(local.getCallback());
		// login was built without a wait time, so it must report 0.
		assertEquals(0, login.getWaitTime());
	}
}
