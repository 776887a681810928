/*
 * Plain holder of the CKU login's OAuth endpoints and client parameters, filled through its
 * setters and read back through matching getters. Every value is a string kept exactly as set;
 * nothing here checks or combines them.
 */
package com.app.ecommerce.model.bean;

/**
 * OAuth settings of the CKU / pet-club login: where to ask for the code, the token and the user
 * info, and the client values sent with those requests.
 */
public class CkuLoginBeanResult {

	private String codeUrl;
	private String tokenUrl;
	private String userUrl;
	private String clientId;
	private String clientSecret;
	private String responseType;
	private String grantType;
	/**
	 * Under OAuth 2.0 the same redirect URI is sent with the code request and again with the token
	 * request, so both requests should read it from this one field.
	 */
	private String redirectUri;

	public String getCodeUrl() {
		return codeUrl;
	}

	public void setCodeUrl(String codeUrl) {
		this.codeUrl = codeUrl;
	}

	public String getTokenUrl() {
		return tokenUrl;
	}

	public void setTokenUrl(String tokenUrl) {
		this.tokenUrl = tokenUrl;
	}

	public String getUserUrl() {
		return userUrl;
	}

	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getResponseType() {
		return responseType;
	}

	public void setResponseType(String responseType) {
		this.responseType = responseType;
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public void setRedirectUri(String redirectUri) {
		this.redirectUri = redirectUri;
	}
}
