package com.gardatra.project.zsld.ui.activity;

/**
 * 商务合作. Its callers pass what UserGuideActivity's callers pass: the "title" and the "id" of a
 * server page (the second id of INTENTIONAL526, or "528"), so it is that screen under this name.
 */
public class HeZuoActivity extends UserGuideActivity {
}
