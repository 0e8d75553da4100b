/*
 * Holds one contact's name with its phone numbers and email addresses as lists. A contact is built
 * either whole through a constructor or piece by piece through addNumber and addEmail.
 */
package com.telbeza.buzzcontinuum.models;

import java.util.ArrayList;

/**
 * Used to store and load user phone details
 */
public class UserPhone {

	private int Id;

	private String Name;

	private ArrayList<String> Number;

	private ArrayList<String> Email ;

	public UserPhone() {

	}

	/**
	 * The lists passed in are stored as given, not copied, so addNumber and addEmail also change
	 * the caller's list.
	 */
	public UserPhone(int id, String name,ArrayList<String> number, ArrayList<String> email) {
		this.Id = id;
		this.Name = name;
		this.Number = number;
		this.Email = email;
	}

	/**
	 * Leaves Id at its default of 0.
	 */
	public UserPhone( String name,ArrayList<String> number, ArrayList<String> email) {
		this.Name = name;
		this.Number = number;
		this.Email = email;
	}


	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public ArrayList<String> getNumber() {
		return Number;
	}
	public void setNumber(ArrayList<String> number) {
		Number = number;
	}
	/**
	 * Creates the list on first use so a contact built by the empty constructor can be filled one
	 * number at a time.
	 */
	public void addNumber(String number) {
		if (Number == null) {
			Number = new ArrayList<>();
		}
		Number.add(number);
	}
	public ArrayList<String> getEmail() {
		return Email;
	}
	public void setEmail(ArrayList<String> email) {
		Email = email;
	}
	public void addEmail(String email) {
		// Same lazy creation as addNumber, for email addresses.
		if (Email == null) {
			Email = new ArrayList<>();
		}
		Email.add(email);
	}

	@Override
	public String toString() {
		return "NoteEntity{" +
				"Id=" + Id +
				", Name=" + Name + "\'" +
				", Number='" + Number + '\'' +
				", Email='" + Email + '\'' +
				'}';
	}

}
