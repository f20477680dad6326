// Stand-in for the account SDK's signed-in user; the library reads none of its members.
package com.hn.union.hnu.spg.model;

public class UserInfo {
}
